/*
 * Holds one payment record and writes it to storage in a fixed order: order as an int, code and
 * kindName as bytes, cnt and money as ints, and date as a long. SaveData returns 1.
 */
package com.elmeVik.game.slotGirls_Go.data;

import com.elmeVik.game.slotGirls_Go.lib.ClbRms;

public class PayChargingData
{
    public PayChargingData()
    {
    }

    private int order;
    private byte code;
    private byte kindName;
    private int cnt;
    private int money;
    private long date;
    

	public int SaveData()
    {
        ClbRms.writeInt(order);
        ClbRms.writeByte(code);
        ClbRms.writeByte(kindName);
        ClbRms.writeInt(cnt);
        ClbRms.writeInt(money);
        ClbRms.writeLong(date);
        return 1;
    }
}
