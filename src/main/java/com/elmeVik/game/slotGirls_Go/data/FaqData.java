package com.elmeVik.game.slotGirls_Go.data;

import com.elmeVik.game.slotGirls_Go.lib.ClbRms;

public class FaqData
{
	public int order = 0;
	public long questDate = 0;
	public long ansDate = 0;
	public String question = "";
	public String answer = "";





	/**
	 * LoadData reads back in this exact order: int, two longs, then question and answer, each with
	 * a byte length prefix.
	 */
	public void SaveData()
	{
		ClbRms.writeInt(order);
		ClbRms.writeLong(questDate);
		ClbRms.writeLong(ansDate);

		

		// The bytes use the platform default charset on both save and load. The length is one
		// unsigned byte, so at most 255 bytes of each encoded string are kept.
		byte[] quest = question.getBytes();
		ClbRms.writeByte((byte)Math.min(quest.length, 255));
		ClbRms.writeByteArray(quest, 0, Math.min(quest.length, 255));

		byte[] ans = answer.getBytes();
		ClbRms.writeByte((byte)Math.min(ans.length, 255));
		ClbRms.writeByteArray(ans, 0, Math.min(ans.length, 255));
	}

	public void LoadData()
	{
		order = ClbRms.readInt();
		questDate = ClbRms.readLong();
		ansDate = ClbRms.readLong();

		int len;
		byte[] buf;
		len = ClbRms.readByte() & 0xFF;
		buf = new byte[len];
		ClbRms.readByteArray(buf, 0, len);
		this.question = new String(buf);

		len = ClbRms.readByte() & 0xFF;
		buf = new byte[len];
		ClbRms.readByteArray(buf, 0, len);
		this.answer = new String(buf);
	}

	public void Copy(FaqData fd)
	{
		this.order = fd.order;
		this.questDate = fd.questDate;
		this.ansDate = fd.ansDate;
		this.question = fd.question;
		this.answer = fd.answer;
	}
}
