/*
 * Runs a message box popup with two tabs, one for friend messages and one for gifts. Each tab
 * keeps fixed arrays of 100 preallocated entries and a separate count. Entries are added at the
 * end, removed by shifting later ones down, saved and loaded through ClbRms, and applied by
 * passing kind, param and cnt to Applet.tempCompensation. The gift tab shows local gifts first and
 * server gifts after them in one scrolling list, so a row index past the local count points into
 * the server array. Update's tick drives the START, RUN and END states, and TouchSetting,
 * TouchClick and Paint share one row layout per tab.
 */
package com.elmeVik.game.slotGirls_Go.canvas.data;

import com.elmeVik.game.slotGirls_Go.Applet;
import com.elmeVik.game.slotGirls_Go.Rid;
import com.elmeVik.game.slotGirls_Go.TouchScreen;
import com.elmeVik.game.slotGirls_Go.cdata.Sound;
import com.elmeVik.game.slotGirls_Go.cons;
import com.elmeVik.game.slotGirls_Go.data.M_Compensation;
import com.elmeVik.game.slotGirls_Go.fbrconfig;
import com.elmeVik.game.slotGirls_Go.game.LanguageGlobal;
import com.elmeVik.game.slotGirls_Go.lib.ClbLoader;
import com.elmeVik.game.slotGirls_Go.lib.ClbRms;
import com.elmeVik.game.slotGirls_Go.lib.ClbUtil;
import com.elmeVik.game.slotGirls_Go.lib.Graph;
import com.elmeVik.game.slotGirls_Go.lib.myImage;

public class View_MessageBox
{
	/**
	 * Update moves from STATE_START to STATE_RUN, and from STATE_END to freeing the images, once
	 * tick passes 15.
	 */
	public static final int STATE_START			=0;
	public static final int STATE_RUN			=1;
	public static final int STATE_END			=7;
	
	public static final int TAB_FRIEND_GIFT				=0;
	public static final int TAB_GIFT					=1;
	public static final int TAB_MAXNUM					=2;	
	
	/**
	 * GIFT_FROM_* values are stored as a gift's comp_kind and used by Paint as indexes into
	 * giftFromString.
	 */
	public static final int GIFT_FROM_SHOP				= 0;
	public static final int GIFT_FROM_OPERATOR			= 1;
	public static final int GIFT_FROM_PLAY_RESULT		= 2;
	public static final int GIFT_FROM_EVENT_RESULT		= 3;
	public static final int GIFT_FROM_ENTER_ROOM		= 4;
	public static final int GIFT_FROM_WORK_RESULT		= 5;
	public static final int GIFT_FROM_WEEK_RESULT		= 6;
	public static final int GIFT_FROM_FRIEND_GIFT		= 7;
	public static final int GIFT_FROM_MAXNUM			= 8;
	/**
	 * Paint indexes this with each gift's comp_kind and skips any row whose value is not below its
	 * length. It must be assigned before the gift tab paints any entry, because Paint reads its
	 * length with no null check.
	 */
	public static String [] giftFromString;	
	
	/**
	 * Created together in Load and released together in Free. A null imgPopup is what tells Load
	 * to create them again.
	 */
	public myImage imgPopup, imgInner;
	public int state; 
	/**
	 * Counts Update calls since the last ChangeState. ChangeState resets it to 0, and InputKey
	 * ignores keys while it is below 5.
	 */
	public int tick;
	public int runState;
	/**
	 * Either TAB_FRIEND_GIFT or another value. Every branch here treats any value other than
	 * TAB_FRIEND_GIFT as the gift tab.
	 */
	public int tab;
	
	public View_MessageBox(){}

	public MessageBox_FriendGift friendGift = new MessageBox_FriendGift();
	public MessageBox_Gift gift = new MessageBox_Gift();
	/**
	 * Friend message list: slots 0 to listCnt-1 of gifts are live, and listCnt is kept in packed
	 * form through ClbUtil.PackValueCipher with Applet.testValue. TouchSetting must run before
	 * TouchClick, because list_contents_height is only set there and is used as a divisor.
	 */
	public class MessageBox_FriendGift
	{
		public static final int LIST_MAXNUM = 100;
		public FriendGift[] gifts;		
		/**
		 * Always read and write this through GetListCnt and SetListCnt, never directly. The raw
		 * value is the packed form.
		 */
		private short listCnt;						//선물보상갯수.
		
		public int list_start_y;
		public int list_contents_height;	
		/**
		 * A saved scroll offset. TouchSetting copies it into the drag area once and then clears it
		 * to 0. While it is nonzero, Paint uses it in place of the live drag offset.
		 */
		public int store_list_pos_y;
		
		public int curSelect;

		public MessageBox_FriendGift()	{
			// Fills every slot with its own object up front, so the value-based AddGift can call
			// Set on gifts[listCnt] without allocating.
			gifts = new FriendGift[LIST_MAXNUM];
			for(int i = 0; i < LIST_MAXNUM; i++)
				gifts[i] = new FriendGift();
		}

		public short GetListCnt()	{ return ClbUtil.GetUnpackValueCipher(Applet.testValue, listCnt); }
		public void	SetListCnt(short value)	{ listCnt = ClbUtil.PackValueCipher(Applet.testValue, value); }

		public void Initialize()	{
			SetListCnt((short)0);
		}
		public void Init(){
			list_start_y = 0;
			store_list_pos_y = 0;
		}
		// rms code
		public int SaveData()	{
			int listCnt = GetListCnt();

			ClbRms.writeShort((short)listCnt);
			for(int i = 0; i < listCnt; i++)
				gifts[i].SaveData();
			return 1;
		}
		public int LoadData()	{
			// The stored count must not exceed LIST_MAXNUM, since the loop fills gifts[0..count-1]
			// in place.
			int listCnt = (short)ClbRms.readShort();
			SetListCnt((short)listCnt);

			for(int i = 0; i < listCnt; i++)
				gifts[i].LoadData();
			return 1;
		}

		/**
		 * Returns 0 for an index outside 0..count-1. Otherwise it applies the compensation and
		 * removes the entry, so later entries move down one slot.
		 */
		public int ApplyGift(int index){
			if(index < 0 || index >= GetListCnt())	return 0;
			
			byte kind = gifts[index].GetKind();
			int param = gifts[index].GetParam();
			int cnt = gifts[index].GetCnt();
			
			Applet.tempCompensation.Set(kind, param, cnt);
			Applet.tempCompensation.Apply(true, true);
			DeleteGift(index);
			return 1;
		}
		/**
		 * Applies every live entry in slot order, passing false as Apply's second argument, unlike
		 * ApplyGift. It then clears the list by setting the count to 0 instead of deleting entries
		 * one by one. Returns 0 on an empty list.
		 */
		public int ApplyGiftAll(){
			int listCnt = GetListCnt();
			if(listCnt <= 0)	return 0;
			
			for(int i = 0; i < listCnt; i++){
				byte kind = gifts[i].GetKind();
				int param = gifts[i].GetParam();
				int cnt = gifts[i].GetCnt();
				Applet.tempCompensation.Set(kind, param, cnt);
				Applet.tempCompensation.Apply(true, false);
			}
			SetListCnt((short)0);
			return 1;
		}
		/**
		 * Linear search by sequence number that applies the first match. Returns 0 when no live
		 * entry has that seq.
		 */
		public int ApplyGiftBySeq(int seq){
			int listCnt = GetListCnt();
			
			for(int i =0; i <listCnt; i++){
				if(gifts[i].GetSeq() == seq)	return ApplyGift(i);
			}
			
			return 0;
		}		
		
		public int SendGift(int index){
			if(index < 0 || index >= GetListCnt())	return 0;
				
			int seq = gifts[index].GetSeq();
			
			return 1;
		}
		public int SendGiftAll(){
			int listCnt = GetListCnt();
			if(listCnt <= 0)	return 0;
			
			return 1;
		}			
		
		/**
		 * Packs the non-null entries of value into slots from 0 upward, keeping their order, and
		 * stores the caller's objects by reference. value must hold at most LIST_MAXNUM non-null
		 * entries. A null array returns false and leaves the list unchanged.
		 */
		public boolean SetGifts(FriendGift [] value)	{
			if(value == null)	return false;

			int idx = 0;
			for(int i = 0; i < value.length; i++){
				if(value[i] != null)
					gifts[idx++] = value[i];
			}
			SetListCnt((short)idx);
			return true;
		}
		/**
		 * Stores the given object by reference in the next free slot. Fails once LIST_MAXNUM
		 * entries are held.
		 */
		public boolean AddGift(FriendGift gift)	{	// 추가.
			if(gift == null)	return false;

			int listCnt = GetListCnt();
			if(listCnt >= LIST_MAXNUM)	return false;

			gifts[listCnt] = gift;

			SetListCnt((short)(listCnt + 1));
			return true;
		}
		public boolean AddGift(int kind, int param, int cnt, int comp_kind, 
								int seq, String fid, String message)	{
			return AddGift(kind, param, cnt, comp_kind, seq, ClbUtil.CurrentTimeMs(), fid, message);
		}
		/**
		 * Writes the values into the object already in slot listCnt with friend_idx 0. If SetGifts
		 * or the object-based AddGift put a caller's object in that slot, that object is the one
		 * overwritten.
		 */
		public boolean AddGift(int kind, int param, int cnt, int comp_kind, 
								int seq, long time, String fid, String message)	{	// 추가.
			int listCnt = GetListCnt();
			if(listCnt >= LIST_MAXNUM)	return false;

			gifts[listCnt].Set(0, kind, param, cnt, comp_kind, seq, time, fid, message);

			SetListCnt((short)(listCnt + 1));
			return true;
		}
		/**
		 * Shifts entries down by copying fields, not by moving references. For example, with count
		 * 4 and index 1, slot 1 takes slot 2's values and slot 2 takes slot 3's, and the count
		 * becomes 3. Slot 3 keeps a stale copy outside the live range.
		 */
		public boolean DeleteGift(int index)	{	// 삭제.
			int listCnt = GetListCnt();
			if(index < 0 || listCnt <= index)	return false;

			for(int i = index; i < listCnt-1; i++)
				gifts[i].Copy(gifts[i + 1]);

			SetListCnt((short)(listCnt-1));
			return true;
		}
		public void TouchSetting()	{
			int bx = Graph.lcd_cw;
			// Places the drag area 410 pixels above the screen centre, plus 10, sized 630 by 814.
			int by = Graph.lcd_ch - 510 + 100;
			int tw = 630;
			int th = 814;

			TouchScreen.mTouchArea[1].SetTouchDragArea(1, bx, by + 10, tw, th, 1, 0, 0, 0);
			TouchScreen.dragTime = 50;
			TouchScreen.touchArea_count = 2;

			// Rows beyond the first six set how far the list can scroll. For example, 10 entries
			// give 4 extra rows, so minmax_height.x = -(125 * 4) = -500. Six or fewer entries give
			// 0 and no scrolling.
			int listCnt = GetListCnt()-6;
			if(listCnt < 0)	listCnt = 0;

			list_contents_height = 125;		// list 하나당 차지하는 높이.
			list_start_y = Graph.lcd_ch - 510 + 240;

			TouchScreen.mTouchArea[1].minmax_height.x = -(list_contents_height * listCnt);
			TouchScreen.mTouchArea[1].minmax_height.y = 0;
			
			if(store_list_pos_y != 0){
				// Restores the saved offset into both the live and target drag positions, then
				// clears it so the restore happens only once.
				TouchScreen.mTouchArea[1].touchDragMove.y = TouchScreen.mTouchArea[1].curDrag.y = store_list_pos_y;
				store_list_pos_y = 0;
			}
		}
		public boolean TouchClick(int mx, int my)	{
			if(TouchScreen.touchArea_value == 1){
				// Shifts by half a row so each row covers ±62 pixels around its centre at
				// list_start_y + 125*i + drag. For example, with drag 0 and my = list_start_y +
				// 125, the value is 187, and 187 / 125 gives row 1. Integer division truncates
				// toward zero, so a point up to 124 pixels above the first band still gives 0. The
				// ±40 y check below then rejects it.
				int index = my - (list_start_y - (list_contents_height>>1) + TouchScreen.mTouchArea[1].curDrag.y);
				index /= list_contents_height;

				if(0 <= index && index < GetListCnt()){
					// Only the button region counts as a hit: x between 115 and 285 right of
					// centre, and y within 40 pixels of the row centre.
					if(mx > Graph.lcd_cw + 115 && mx < Graph.lcd_cw + 285 && my > list_start_y + list_contents_height*index + TouchScreen.mTouchArea[1].curDrag.y - 40 && my < list_start_y + list_contents_height*index + TouchScreen.mTouchArea[1].curDrag.y + 40){
						Applet.ChangeMoveTick(-5, 2, index);
						SendGift(index);
						Applet.KeyPressReset();
						return true;
					}
				}
			}
			return false;
		}
		
	}
	
	/**
	 * One friend message. The numeric fields are kept in packed form and read through the getters.
	 * fid and message are plain strings and must be non-null before SaveData.
	 */
	public class FriendGift
	{
		private short friend_idx;				// 친구 번호.
		private byte kind;					// 선물 유형.
		private int param;					// 선물 구성요소.
		private int cnt;					// 수량.
		private byte comp_kind;
		private int seq;					// 일련번호. (seq 기준해서 사용처리.)
		private long time;					// 이 쪽지가 생긴 시기.
		public String fid;
		public String message;
		
		public short GetFriendIdx()	{ return ClbUtil.GetUnpackValueCipher(Applet.testValue, friend_idx); }
		public void SetFriendIdx(short value)	{ friend_idx = ClbUtil.PackValueCipher(Applet.testValue, value); }

		public byte GetKind()	{ return ClbUtil.GetUnpackValueCipher(Applet.testValue, kind); }
		public void SetKind(byte value)	{ kind = ClbUtil.PackValueCipher(Applet.testValue, value); }

		public int GetParam()	{ return ClbUtil.GetUnpackValueCipher(Applet.testValue, param); }
		public void SetParam(int value)	{ param = ClbUtil.PackValueCipher(Applet.testValue, value); }

		public int GetCnt()	{ return ClbUtil.GetUnpackValueCipher(Applet.testValue, cnt); }
		public void SetCnt(int value)	{ cnt = ClbUtil.PackValueCipher(Applet.testValue, value); }

		public byte GetCompKind()	{ return ClbUtil.GetUnpackValueCipher(Applet.testValue, comp_kind); }
		public void SetCompKind(byte value)	{ comp_kind = ClbUtil.PackValueCipher(Applet.testValue, value); }

		public int GetSeq()	{ return ClbUtil.GetUnpackValueCipher(Applet.testValue, seq); }
		public void SetSeq(int value)	{ seq = ClbUtil.PackValueCipher(Applet.testValue, value); }
		
		public long GetTime()	{ return ClbUtil.GetUnpackValueCipher(Applet.testValue, time); }
		public void SetTime(long value)	{ time = ClbUtil.PackValueCipher(Applet.testValue, value); }

		public FriendGift(){ }

		// 이 쪽지 내용 설정.
		public void Set(int friend_idx, int kind, int param, int cnt, int comp_kind, int seq, long time, String fid, String message)	{
			this.SetFriendIdx((short)friend_idx);
			this.SetKind((byte)kind);
			this.SetParam(param);
			this.SetCnt(cnt);
			this.SetCompKind((byte)comp_kind);
			this.SetSeq(seq);
			this.SetTime(time);
			this.fid = fid;
			this.message = message;
		}

		// rms code
		public void SaveData()	{		// data save
			// Writes the raw packed fields directly, not the getter values, so the record holds
			// the same packed form the setters produced. LoadData restores the fields raw in the
			// same order.
			ClbRms.writeShort(friend_idx);

			ClbRms.writeByte(kind);
			ClbRms.writeInt(param);
			ClbRms.writeInt(cnt);
			ClbRms.writeByte(comp_kind);

			ClbRms.writeInt(seq);
			ClbRms.writeLong(time);
			
			byte tmp []; 

			// The length prefix is one unsigned byte, so at most 255 bytes of fid and message are
			// kept. They use the platform default charset on both sides.
			tmp = fid.getBytes();
			ClbRms.writeByte((byte)Math.min(tmp.length, 255));
			ClbRms.writeByteArray(tmp, 0, Math.min(tmp.length, 255));
			
			tmp = message.getBytes();
			ClbRms.writeByte((byte)Math.min(tmp.length, 255));
			ClbRms.writeByteArray(tmp, 0, Math.min(tmp.length, 255));
		}

		public void LoadData()	{		// data load
			byte tmp []; 

			friend_idx = (short)ClbRms.readShort();
			kind = (byte)ClbRms.readByte();
			param = ClbRms.readInt();
			cnt = ClbRms.readInt();				
			comp_kind = (byte)ClbRms.readByte();		
			seq = ClbRms.readInt();	
			time = ClbRms.readLong();	

			// The mask turns the signed length byte into 0..255. For example, a stored byte of -56
			// becomes a length of 200.
			tmp = new byte[ClbRms.readByte() & 0xFF];
			ClbRms.readByteArray(tmp, 0, tmp.length);
			this.fid = new String(tmp);

			tmp = new byte[ClbRms.readByte() & 0xFF];
			ClbRms.readByteArray(tmp, 0, tmp.length);
			this.message = new String(tmp);
		}	
		
		/**
		 * Copies the packed fields as they are, so no unpack or repack is needed. The strings are
		 * shared, which is harmless because Java strings are immutable.
		 */
		public void Copy(FriendGift other)	{
			friend_idx = other.friend_idx;
			
			kind = other.kind;		
			param = other.param;		
			cnt = other.cnt;		
			comp_kind = other.comp_kind;	
			
			seq = other.seq;
			time = other.time;
			
			fid = other.fid;
			message = other.message;
		}
	}
	
	
	/**
	 * Gift tab data holds two lists: gifts, which are local, saved and restored here, and
	 * giftServer, which holds server-side entries with a seq and a category. Only gifts is written
	 * by SaveData. Rows on screen list all local entries first, then the server entries. init must
	 * run before TouchClick, because Init sets list_contents_height, which TouchClick divides by.
	 */
	public class MessageBox_Gift
	{
		public static final int LIST_MAXNUM = 100;
		public Gift[] gifts;		
		public GiftServer[] giftServer;		
		
		private short listCnt;						//선물보상갯수.
		/**
		 * Packed count of live giftServer slots, read and written through GetListServerCnt and
		 * SetListServerCnt.
		 */
		private short listServerCnt;				//선물보상갯수.
		
		public int list_start_y;
		public int list_contents_height;	
		public int store_list_pos_y;
		
		public int curSelect;

		public MessageBox_Gift()	{
			gifts = new Gift[LIST_MAXNUM];
			giftServer = new GiftServer[LIST_MAXNUM];
			for(int i = 0; i < LIST_MAXNUM; i++){
				gifts[i] = new Gift();
				giftServer[i] = new GiftServer();
			}
		}

		public short GetListCnt()	{ return ClbUtil.GetUnpackValueCipher(Applet.testValue, listCnt); }
		public void	SetListCnt(short value)	{ listCnt = ClbUtil.PackValueCipher(Applet.testValue, value); }
		public short GetListServerCnt()	{ return ClbUtil.GetUnpackValueCipher(Applet.testValue, listServerCnt); }
		public void	SetListServerCnt(short value)	{ listServerCnt = ClbUtil.PackValueCipher(Applet.testValue, value); }
		
		public int GetTotalGiftCnt(){ return GetListCnt() + GetListServerCnt();	}

		public void Initialize()	{
			SetListCnt((short)0);
			SetListServerCnt((short)0);
		}
		/**
		 * Row height 80 and list start 150 pixels above screen centre. TouchSetting, TouchClick
		 * and Paint all use these values.
		 */
		public void Init(){
			store_list_pos_y = 0;
			list_contents_height = 80;
			list_start_y = Graph.lcd_ch - 310 + 160;
		}
		// rms code
		public int SaveData()	{
			int listCnt = GetListCnt();

			ClbRms.writeShort((short)listCnt);
			for(int i = 0; i < listCnt; i++)
				gifts[i].SaveData();
			return 1;
		}
		public int LoadData()	{
			int listCnt = (short)ClbRms.readShort();
			SetListCnt((short)listCnt);

			for(int i = 0; i < listCnt; i++)
				gifts[i].LoadData();
			return 1;
		}

		/**
		 * Applies one local gift, removes it, and then saves through Applet.SaveFile. The save
		 * comes after the deletion, so the saved list no longer holds the applied gift.
		 */
		public int ApplyMessageGift(int index){
			if(index < 0 || index >= GetListCnt())	return 0;
			
			byte kind = gifts[index].GetKind();
			int param = gifts[index].GetParam();
			int cnt = gifts[index].GetCnt();
			
			Applet.tempCompensation.Set(kind, param, cnt);
			Applet.tempCompensation.Apply(true, true);
			DeleteGift(index);
			
			Applet.SaveFile(8, 0, 0);
			return 1;
		}
		/**
		 * Applies one server gift by index and removes it. A full-screen ad is shown when the
		 * config value's last decimal digit is 1: for example, 1 or 11 shows it and 12 does not.
		 */
		public int ApplyMessageServerGift(int index){
			if(index < 0 || index >= GetListServerCnt())	return 0;
			
			byte kind = giftServer[index].GetKind();
			int param = giftServer[index].GetParam();
			int cnt = giftServer[index].GetCnt();
			
			Applet.tempCompensation.Set(kind, param, cnt);
			Applet.tempCompensation.Apply(true, true);

			if((fbrconfig.getGIFT_ACCEPT_ADS() % 10) == 1)
				Applet.netManager.adControl.ShowFullAd(1, 0, 1);
			
			DeleteGiftServer(index);
			return 1;
		}
		/**
		 * When seq matches a live server entry, that entry is applied and ApplyMessageServerGift's
		 * result is returned. When it matches none, the receive flag is ended and 0 is returned.
		 */
		public int ApplyServerGiftBySeq(int seq){
			int listCnt = GetListServerCnt();
			
			for(int i = 0; i < listCnt; i++){
				if(giftServer[i].GetSeq() == seq)	return ApplyMessageServerGift(i);
			}

			Applet.netManager.EndServerGiftRecieve();
			return 0;
		}		
		/**
		 * Ends the receive flag and returns 0. The seq argument is not read.
		 */
		public int FailServerGiftBySeq(int seq){
			Applet.netManager.EndServerGiftRecieve();
			return 0;
		}		
		
		/**
		 * Does nothing unless CheckServerGiftRecieve allows it. In that case it plays the warning
		 * sound only when no notice string is showing.
		 */
		public int SendServerGift(int index){
		
			if(Applet.netManager.CheckServerGiftRecieve() == false){
				if(Applet.noticeStringCount == 0)					Sound.SetEf(Rid.snd_warning);
				return 0;
			}
			
			if(index < 0 || index >= GetListServerCnt())
				return 0; 
				
					
			byte kind = giftServer[index].GetKind();
			int param = giftServer[index].GetParam();
			int cnt = giftServer[index].GetCnt();
			int seq = giftServer[index].GetSeq();
			
			
			// Category 0 uses request code 16 and any other category uses 14. A request is queued
			// only when CheckNetWork passes, but StartServerGiftRecieve runs and 1 is returned for
			// every valid index either way.
			if(giftServer[index].GetCat() == 0){ 
				if(Applet.netManager.netData.CheckNetWork(16, index, kind)){
					Applet.netManager.netData.SetNetWork(16, index, kind, param, cnt, seq);
					Applet.netManager.netData.NetWorkStart();
				}
			}
			else {
				if(Applet.netManager.netData.CheckNetWork(14, index, kind)){
					Applet.netManager.netData.SetNetWork(14, index, kind, param, cnt, seq);
					Applet.netManager.netData.NetWorkStart();
				}
			}
			Applet.netManager.StartServerGiftRecieve();
			return 1;
		}			
		
		/**
		 * Validates the index, then asks fbrconfig.CheckDayGiftAccept whether the entry may be
		 * taken. It applies the entry by seq only when that check passes, yet returns 1 for any
		 * valid index.
		 */
		public int SendGoogleConfigGift(int index){
		
			if(index < 0 || index >= GetListServerCnt())
				return 0; 
					
			byte kind = giftServer[index].GetKind();
			int param = giftServer[index].GetParam();
			int cnt = giftServer[index].GetCnt();
			int seq = giftServer[index].GetSeq();
			
			if(fbrconfig.CheckDayGiftAccept(kind, param, cnt, seq)){
				ApplyServerGiftBySeq(seq);
			}
			
			return 1;
		}			
		
		/**
		 * Renumbers order to match slot position after a deletion. For example, after removing
		 * slot 1 of 4, the remaining entries get orders 0, 1 and 2.
		 */
		public void RefreshOrder(){
			int listCnt = GetListCnt();
			for(int i = 0; i < listCnt; i++)
				gifts[i].SetOrder((short)i);
		}
		public void RefreshOrderServer(){
			int listCnt = GetListServerCnt();
			for(int i = 0; i < listCnt; i++)
				giftServer[i].SetOrder((short)i);
		}
		/**
		 * Same packing rule as the friend list: non-null entries go in order, stored by reference,
		 * and there must be at most LIST_MAXNUM of them.
		 */
		public boolean SetGifts(Gift [] value)	{
			if(value == null)	return false;

			int idx = 0;
			for(int i = 0; i < value.length; i++){
				if(value[i] != null)
					gifts[idx++] = value[i];
			}
			SetListCnt((short)idx);
			return true;
		}
		public boolean AddGift(Gift gift)	{	// 추가.
			if(gift == null)	return false;

			int listCnt = GetListCnt();
			if(listCnt >= LIST_MAXNUM)	return false;

			gifts[listCnt] = gift;

			SetListCnt((short)(listCnt + 1));
			return true;
		}
		public boolean AddGift(int order, int kind, int param, int cnt, int comp_kind, String text)	{
			return AddGift(order, kind, param, cnt, comp_kind, ClbUtil.CurrentTimeMs(), text);
		}
		public boolean AddGift(int order, int kind, int param, int cnt, int comp_kind, long time, String text)	{	// 추가.
			int listCnt = GetListCnt();
			if(listCnt >= LIST_MAXNUM)	return false;

			gifts[listCnt].Set(order, kind, param, cnt, comp_kind, time, text);

			SetListCnt((short)(listCnt + 1));
			return true;
		}
		/**
		 * Field-copy shift as in the friend list, followed by RefreshOrder so that order again
		 * equals slot index.
		 */
		public boolean DeleteGift(int index)	{	// 삭제.
			int listCnt = GetListCnt();
			if(index < 0 || listCnt <= index)	return false;

			for(int i = index; i < listCnt-1; i++)
				gifts[i].Copy(gifts[i + 1]);

			SetListCnt((short)(listCnt-1));
			RefreshOrder();
			return true;
		}
		public boolean SetGiftServer(GiftServer [] value)	{
			if(value == null)	return false;

			int idx = 0;
			for(int i = 0; i < value.length; i++){
				if(value[i] != null)
					giftServer[idx++] = value[i];
			}
			SetListServerCnt((short)idx);
			return true;
		}
		/**
		 * Stores the caller's object by reference at slot listCnt and increments the server count.
		 */
		public boolean AddGiftServer(GiftServer gift)	{	// 추가.
			if(gift == null)	return false;

			int listCnt = GetListServerCnt();

			giftServer[listCnt] = gift;

			SetListServerCnt((short)(listCnt + 1));
			return true;
		}
		public boolean AddGiftServer(int order, int kind, int param, int cnt, int comp_kind, int seq, int cat, String text)	{
			return AddGiftServer(order, kind, param, cnt, comp_kind, seq, cat, ClbUtil.CurrentTimeMs(), text);
		}
		public boolean AddGiftServer(int order, int kind, int param, int cnt, int comp_kind, int seq, int cat, long time, String text)	{	// 추가.
			int listCnt = GetListServerCnt();
			if(listCnt >= LIST_MAXNUM)	return false;

			giftServer[listCnt].Set(order, kind, param, cnt, comp_kind, seq, cat, time, text);

			SetListServerCnt((short)(listCnt + 1));
			return true;
		}
		/**
		 * Shifts the later server entries down by field copy, then renumbers their order.
		 */
		public boolean DeleteGiftServer(int index)	{	// 삭제.
			int listCnt = GetListServerCnt();
			if(index < 0 || listCnt <= index)	return false;

			for(int i = index; i < listCnt-1; i++)
				giftServer[i].Copy(giftServer[i + 1]);

			SetListServerCnt((short)(listCnt-1));
			RefreshOrderServer();
			return true;
		}		
		public void TouchSetting()	{
			int bx = Graph.lcd_cw;
			int by = Graph.lcd_ch - 310 + 100;
			int tw = 430;
			int th = 575;

			TouchScreen.mTouchArea[1].SetTouchDragArea(1, bx, by + 10, tw, th, 1, 0, 0, 0);
			TouchScreen.dragTime = 50;
			TouchScreen.touchArea_count = 2;

			// Local and server entries share one scroll list, so both counts are added. For
			// example, 5 local and 4 server entries give 9 - 6 = 3 extra rows, so the scroll range
			// is -(80 * 3) = -240.
			int listCnt = GetListCnt()+GetListServerCnt()-6;
			if(listCnt < 0)	listCnt = 0;

			TouchScreen.mTouchArea[1].minmax_height.x = -(list_contents_height * listCnt);
			TouchScreen.mTouchArea[1].minmax_height.y = 0;
			
			if(store_list_pos_y != 0){
				TouchScreen.mTouchArea[1].touchDragMove.y = TouchScreen.mTouchArea[1].curDrag.y = store_list_pos_y;
				store_list_pos_y = 0;
			}
		}
		public boolean TouchClick(int mx, int my)	{
			if(TouchScreen.touchArea_value == 1){
				// Row bands are ±40 pixels around list_start_y + 80*i + drag. For example, with
				// drag 0 and my = list_start_y + 170, the value is 210, and 210 / 80 gives row 2,
				// whose centre is at +160.
				int index = (my - (list_start_y - (list_contents_height>>1) + TouchScreen.mTouchArea[1].curDrag.y));
				index /= list_contents_height;

				if(0 <= index && index < (GetListCnt() + GetListServerCnt())){
					// The button hit box is x between 80 and 200 right of centre, and y within 30
					// pixels of the row centre.
					if(mx > Graph.lcd_cw + 80 && mx < Graph.lcd_cw + 200 && my > list_start_y + list_contents_height*index + TouchScreen.mTouchArea[1].curDrag.y - 30 && my < list_start_y + list_contents_height*index + TouchScreen.mTouchArea[1].curDrag.y + 30){
						Applet.ChangeMoveTick(-5, 2, index);
						// Rows below the local count apply a local gift directly. Later rows are
						// shifted into the server array: for example, with 3 local gifts, row 4 is
						// server entry 1.
						if(index < GetListCnt())			ApplyMessageGift(index);
						else											 SendGoogleConfigGift(index-GetListCnt());
						Applet.KeyPressReset();
						return true;
					}
				}
			}
			return false;
		}
		
	}
	/**
	 * One local gift. Set takes a message argument but stores nothing for it, and SaveData writes
	 * only the numeric packed fields, in declaration order.
	 */
	public class Gift
	{
		private short order;
		private byte kind;					// 선물 유형.
		private int param;					// 선물 구성요소.
		private int cnt;					// 수량.
		private byte comp_kind;				// 선물 출처. (GIFT_FROM_*)
		private long time;					// 이 쪽지가 생긴 시기.
		
		public short GetOrder()	{ return ClbUtil.GetUnpackValueCipher(Applet.testValue, order); }
		public void SetOrder(short value)	{ order = ClbUtil.PackValueCipher(Applet.testValue, value); }
		
		public byte GetKind()	{ return ClbUtil.GetUnpackValueCipher(Applet.testValue, kind); }
		public void SetKind(byte value)	{ kind = ClbUtil.PackValueCipher(Applet.testValue, value); }

		public int GetParam()	{ return ClbUtil.GetUnpackValueCipher(Applet.testValue, param); }
		public void SetParam(int value)	{ param = ClbUtil.PackValueCipher(Applet.testValue, value); }

		public int GetCnt()	{ return ClbUtil.GetUnpackValueCipher(Applet.testValue, cnt); }
		public void SetCnt(int value)	{ cnt = ClbUtil.PackValueCipher(Applet.testValue, value); }

		public byte GetCompKind()	{ return ClbUtil.GetUnpackValueCipher(Applet.testValue, comp_kind); }
		public void SetCompKind(byte value)	{ comp_kind = ClbUtil.PackValueCipher(Applet.testValue, value); }
		
		public long GetTime()	{ return ClbUtil.GetUnpackValueCipher(Applet.testValue, time); }
		public void SetTime(long value)	{ time = ClbUtil.PackValueCipher(Applet.testValue, value); }

		public Gift(){ }

		// 이 쪽지 내용 설정.
		public void Set(int order, int kind, int param, int cnt, int comp_kind, long time, String message)	{
			this.SetOrder((short)order);
			this.SetKind((byte)kind);
			this.SetParam(param);
			this.SetCnt(cnt);
			this.SetCompKind((byte)comp_kind);
			this.SetTime(time);
		}

		// rms code
		public void SaveData()	{		// data save
			ClbRms.writeShort(order);
			ClbRms.writeByte(kind);
			ClbRms.writeInt(param);
			ClbRms.writeInt(cnt);
			ClbRms.writeByte(comp_kind);
			ClbRms.writeLong(time);
		}

		public void LoadData()	{		// data load
			order = (short)ClbRms.readShort();
			
			kind = (byte)ClbRms.readByte();
			param = ClbRms.readInt();
			cnt = ClbRms.readInt();				
			comp_kind = (byte)ClbRms.readByte();	
			time = ClbRms.readLong();	
		}	
		
		public void Copy(Gift other)	{
			order = other.order;
			kind = other.kind;		
			param = other.param;		
			cnt = other.cnt;		
			comp_kind = other.comp_kind;	
			time = other.time;
		}
	}
	
	/**
	 * One server gift. Unlike Gift it adds seq, which ApplyServerGiftBySeq matches on, and cat,
	 * which SendServerGift uses to choose the request code.
	 */
	public class GiftServer
	{
		private short order;
		private byte kind;					// 선물 유형.
		private int param;					// 선물 구성요소.
		private int cnt;					// 수량.
		private byte comp_kind;				// 선물 출처. (GIFT_FROM_*)
		private int seq;					// 서버배열번호. (seq 기준해서 사용처리.)
		private byte cat;					// 선물 분류.
		private long time;					// 이 쪽지가 생긴 시기.
		
		public short GetOrder()	{ return ClbUtil.GetUnpackValueCipher(Applet.testValue, order); }
		public void SetOrder(short value)	{ order = ClbUtil.PackValueCipher(Applet.testValue, value); }
		
		public byte GetKind()	{ return ClbUtil.GetUnpackValueCipher(Applet.testValue, kind); }
		public void SetKind(byte value)	{ kind = ClbUtil.PackValueCipher(Applet.testValue, value); }

		public int GetParam()	{ return ClbUtil.GetUnpackValueCipher(Applet.testValue, param); }
		public void SetParam(int value)	{ param = ClbUtil.PackValueCipher(Applet.testValue, value); }

		public int GetCnt()	{ return ClbUtil.GetUnpackValueCipher(Applet.testValue, cnt); }
		public void SetCnt(int value)	{ cnt = ClbUtil.PackValueCipher(Applet.testValue, value); }

		public byte GetCompKind()	{ return ClbUtil.GetUnpackValueCipher(Applet.testValue, comp_kind); }
		public void SetCompKind(byte value)	{ comp_kind = ClbUtil.PackValueCipher(Applet.testValue, value); }

		public int GetSeq()	{ return ClbUtil.GetUnpackValueCipher(Applet.testValue, seq); }
		public void SetSeq(int value)	{ seq = ClbUtil.PackValueCipher(Applet.testValue, value); }
		
		public byte GetCat()	{ return ClbUtil.GetUnpackValueCipher(Applet.testValue, cat); }
		public void SetCat(byte value)	{ cat = ClbUtil.PackValueCipher(Applet.testValue, value); }
		
		public long GetTime()	{ return ClbUtil.GetUnpackValueCipher(Applet.testValue, time); }
		public void SetTime(long value)	{ time = ClbUtil.PackValueCipher(Applet.testValue, value); }

		public GiftServer(){ }

		// 이 쪽지 내용 설정.
		public void Set(int order, int kind, int param, int cnt, int comp_kind, int seq, int category, long time, String message)	{
			this.SetOrder((short)order);
			this.SetKind((byte)kind);
			this.SetParam(param);
			this.SetCnt(cnt);
			this.SetCompKind((byte)comp_kind);
			this.SetSeq(seq);
			this.SetCat((byte)category);
			this.SetTime(time);
		}

		// rms code
		public void SaveData()	{		// data save
			ClbRms.writeShort(order);
			ClbRms.writeByte(kind);
			ClbRms.writeInt(param);
			ClbRms.writeInt(cnt);
			ClbRms.writeByte(comp_kind);
			ClbRms.writeInt(seq);
			ClbRms.writeByte(cat);
			ClbRms.writeLong(time);
		}

		public void LoadData()	{		// data load
			order = (short)ClbRms.readShort();
			
			kind = (byte)ClbRms.readByte();
			param = ClbRms.readInt();
			cnt = ClbRms.readInt();				
			comp_kind = (byte)ClbRms.readByte();	
			seq = ClbRms.readInt();
			cat = (byte)ClbRms.readByte();
			time = ClbRms.readLong();	
		}	
		
		public void Copy(GiftServer other)	{
			order = other.order;
			kind = other.kind;		
			param = other.param;		
			cnt = other.cnt;		
			comp_kind = other.comp_kind;	
			seq = other.seq;		
			cat = other.cat;		
			time = other.time;
		}
	}
	/**
	 * Returns 1 only on the call where the END state frees the images, and 0 on all other calls.
	 * START switches to RUN after 16 calls, because tick must pass 15 and ChangeState resets it to
	 * 0.
	 */
	public int Update(){ 
		tick++;

		switch(state)	{
			case STATE_RUN:
			
			break;
		
			case STATE_START:
			if(tick > 15) ChangeState(STATE_RUN);
			break;
			
			case STATE_END:
			if(tick > 15) { Free(); return 1; } 
			break;
		}
		return 0;
	}
	
	/**
	 * Clears both tabs' counts. The preallocated entry objects are kept.
	 */
	public void Initialize()	{
		friendGift.Initialize();
		gift.Initialize();
	}
	public void Load(){
		// Loads both images only when imgPopup is null, so entering START again while they are
		// loaded does not reload them.
		if(imgPopup == null){ 
			imgPopup = ClbLoader.CreateImage(Rid.i_popup_messagebox, 0, 0);
			imgInner = ClbLoader.CreateImage(Rid.i_popup_messagebox_obj, 0, 0);
			ClbUtil.SystemGC();
		}

	}
	/**
	 * Nulls both fields after releasing them, so the next Load creates them again.
	 */
	public void Free(){
		cons.SAFE_DELETE_IMAGE(imgPopup);	imgPopup = null;
		cons.SAFE_DELETE_IMAGE(imgInner);	imgInner = null;
		ClbUtil.SystemGC();
	}
	
	/**
	 * Sets the tab, enters START (which loads the images), and resets each tab's scroll state. The
	 * gift tab's row height is set by gift.Init here, while the friend tab's row height is set in
	 * its own TouchSetting.
	 */
	public void init(int tab){
		ChangeTab(tab);
		ChangeState(STATE_START);
		friendGift.Init();
		gift.Init();
	}
	public void ChangeTab(int tab){
		this.tab = tab;
		Applet.TouchSetting(0, 0);
	}
	/**
	 * Resets tick on every change, which restarts both the 15-tick transitions in Update and the
	 * 5-tick input delay in InputKey.
	 */
	public void ChangeState(int state){
		this.state = state;
		this.tick = 0;
		switch(state)	{
			case STATE_START:	Load();
			break;
				
			case STATE_RUN:		Applet.TouchSetting(0, 0);		 
			break;
		}
	}
	public void TouchSetting(int x, int y){
		TouchScreen.initTouch();
		int i = 0;
		for(i = 0; i < TAB_MAXNUM; i++) // 선물탭버튼
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(1, Graph.lcd_cw-100+i*200, Graph.lcd_ch - 310 + 100, 180, 50, 1, 2, 0, i);
		
		TouchScreen.SetButton_Clr(Graph.lcd_cw+205, Graph.lcd_ch - 300);

		// Adds the drag area of the current tab after the shared tab and close buttons.
		if(tab == TAB_FRIEND_GIFT)	friendGift.TouchSetting();
		else						gift.TouchSetting();
	}
	public boolean TouchClick(int mx, int my){
		if(tab == TAB_FRIEND_GIFT)	return friendGift.TouchClick(mx, my);
		else						return gift.TouchClick(mx, my);
	}
	/**
	 * Key 0 and any key within the first 5 ticks of a state return early, without resetting the
	 * key press. Otherwise the reset at the end always runs, even when the state is not RUN.
	 */
	public void InputKey(int key){
		if(key == 0 ) return;
		if(tick < 5) return;
		
		if(!Applet.CheckTouchMenuPay() && state == STATE_RUN){
			if(Applet.KeyPressCheck(TouchScreen.CLR_BTN_KEY)) { 
				TouchScreen.DeleteClrBtn(); 
				ChangeState(STATE_END);
				Sound.SetEf(Rid.snd_btn_move, 0);
				
			}
			else if(Applet.KeyPressCheck(1)){
				// Switches to the tab index taken from TouchScreen.paramStore, using the same
				// value for the move-tick effect.
				Applet.ChangeMoveTick(-5, 1, TouchScreen.paramStore, true);
				ChangeTab(TouchScreen.paramStore);
			}
		}
		Applet.KeyPressReset();
	}
	
	public void Paint(){
		int cx = Graph.lcd_cw;
		int cy = Graph.lcd_ch - 310;
		
		// Offsets the popup horizontally while opening or closing. The last argument of
		// PopupMoveTick is 1 for START and 2 for END.
		if(state == STATE_START)
			cx += Applet.PopupMoveTick(Applet.POP_MOVE_GAP, 15, tick, 1);	// 팝업창 움직이는거
		else if(state == STATE_END)
			cx += Applet.PopupMoveTick(Applet.POP_MOVE_GAP, 15, tick, 2); 
		
		Graph.DrawImage(imgPopup, cx, cy, 0, 0, 0, 1, 0, 0, null);
		Applet.DrawTitleBandString(cx, cy + 5, LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_MESSAGE_BOX]);
		// Frames 0 and 1 and text colours are swapped between the two tabs, so the selected tab is
		// drawn in the title band colours.
		if(tab == TAB_FRIEND_GIFT){
			Graph.DrawImage(imgInner, cx-100, cy+108, 0, 0, 0, 1, 2, 0, null);
			Graph.DrawImage(imgInner, cx+100, cy+102, 1, 0, 0, 1, 2, 0, null);
			Graph.DrawImage(imgInner, cx-140, cy+85, 2, 0, 0, 1, 1, 0, null);
			Graph.DrawImage(imgInner, cx+60, cy+80, 5, 0, 0, 1, 1, 0, null);
			Applet.DrawOutlineString(cx-120, cy+87, 0,1,Applet.color_titleBand_txt, Applet.color_titleBand_outline, LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_MESSAGE], 2, 4);
			Applet.DrawOutlineString(cx+80, cy+82, 0,1,-12779485L, -1342L, LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_GIFT], 1, 4);
		}
		else{
			Graph.DrawImage(imgInner, cx-100, cy+102, 1, 0, 0, 1, 2, 0, null);
			Graph.DrawImage(imgInner, cx+100, cy+108, 0, 0, 0, 1, 2, 0, null);
			Graph.DrawImage(imgInner, cx-140, cy+80, 3, 0, 0, 1, 1, 0, null);
			Graph.DrawImage(imgInner, cx+60, cy+85, 4, 0, 0, 1, 1, 0, null);
			Applet.DrawOutlineString(cx-120, cy+82, 0,1,-12779485L, -1342L, LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_MESSAGE], 2, 4);
			Applet.DrawOutlineString(cx+80, cy+87, 0,1,Applet.color_titleBand_txt, Applet.color_titleBand_outline, LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_GIFT], 1, 4);
		}
		// The clip matches the gift tab's 430 by 575 drag area, so rows scrolled outside it are
		// hidden.
		Graph.SetClip(cx, cy+110, 430, 575, 1, 0);							// list clip-setting
		
		if(tab == TAB_FRIEND_GIFT){
			int listCnt = friendGift.GetListCnt();
			if(listCnt == 0)																	Applet.DrawOutlineString(cx, cy+400, 1, 1, -1L, -16777216L, LanguageGlobal.STR_SRC_ETC[LanguageGlobal.STR_MESSAGE_NOTHING], 4, 4);
			else{
				// Uses the saved offset while one is pending, otherwise the live drag target, so
				// the first frame after reopening matches the restored position.
				int listY = (friendGift.store_list_pos_y != 0) ? friendGift.list_start_y + friendGift.store_list_pos_y : friendGift.list_start_y + TouchScreen.mTouchArea[1].touchDragMove.y;
				
				for(int i = 0; i < listCnt; i++){				// 밀리는 수치를 합쳐서 listCnt 만큼 출력하면 된다.
					Applet.DrawWoodCommonListBar(cx-1, listY, 76, 1, 1, Applet.imgWoodCommonListBar);
					
					Applet.DrawBtnCommString(cx+140, listY, 1, LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_OK], 2, i, Applet.moveParam, 0);
					
					listY += friendGift.list_contents_height ;
				}
			}
		}
		else{
			// The count covers local and server entries, in the same order TouchClick uses.
			int listCnt = gift.GetTotalGiftCnt();
			if(listCnt == 0)																	Applet.DrawOutlineString(cx, cy+400, 1, 1, -1L, -16777216L, LanguageGlobal.STR_SRC_ETC[LanguageGlobal.STR_GIFT_NOTHING], 4, 4);
			else{
				int listY = (gift.store_list_pos_y != 0) ? gift.list_start_y + gift.store_list_pos_y : gift.list_start_y + TouchScreen.mTouchArea[1].touchDragMove.y;
				
				for(int i = 0; i < listCnt; i++){				// 밀리는 수치를 합쳐서 listCnt 만큼 출력하면 된다.
					Applet.DrawWoodCommonListBar(cx-1, listY, 76, 1, 1, Applet.imgWoodCommonListBar);
					
					byte kind,comp_kind;
					int param, cnt;
					
					// Indexes below the local count read gifts; higher indexes read giftServer[i -
					// localCount].
					if(i < gift.GetListCnt()){
						comp_kind = gift.gifts[i].GetCompKind(); 
						kind = gift.gifts[i].GetKind();
						param = gift.gifts[i].GetParam();
						cnt = gift.gifts[i].GetCnt();
					}
					else{
						comp_kind = gift.giftServer[i-gift.GetListCnt()].GetCompKind(); 
						kind = gift.giftServer[i-gift.GetListCnt()].GetKind();
						param = gift.giftServer[i-gift.GetListCnt()].GetParam();
						cnt = gift.giftServer[i-gift.GetListCnt()].GetCnt();
					}
					// A skipped row does not advance listY, so the following rows move up into its
					// place on screen.
					if(comp_kind >= giftFromString.length)	continue;
					
					Applet.DrawLargyShadowString(cx-180, listY-10, 0, 1, -256L, 0L, giftFromString[comp_kind]);
					Applet.tempString = M_Compensation.ToString(kind, param, cnt, 1);
					Applet.DrawShadowString(cx-180, listY+15, 0, 1, Applet.color_titleBand_txt, 0L, Applet.tempString);
					
					if(i < gift.GetListCnt() || Applet.netManager.CheckServerGiftRecieve())
						Applet.DrawBtnCommString(cx+140, listY, 1, LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_OK], 2, i, Applet.moveParam, 0);
					else Applet.DrawBtnCommString(cx+140, listY, 1, LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_OK], 2, i, Applet.moveParam, 0);
					
					listY += gift.list_contents_height ;
				}
			}
		}
		
		// Resets the clip before the scroll bar is drawn, so the bar is not cut by the list clip.
		Graph.ResetClip();
		TouchScreen.mTouchArea[1].DrawScrollBar(0,0, 1, true, true);
	}
}
