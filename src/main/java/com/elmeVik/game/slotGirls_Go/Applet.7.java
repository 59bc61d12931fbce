package com.elmeVik.game.slotGirls_Go;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.elmeVik.game.slotGirls_Go.game.LanguageGlobal;
import com.elmeVik.game.slotGirls_Go.lib.Graph;
import com.elmeVik.game.slotGirls_Go.lib.PixelOp;
import com.elmeVik.game.slotGirls_Go.lib.myImage;

import java.io.Serializable;

/**
 * Shared images and static helpers that draw stretchable frames by tiling slices of them. The
 * image fields are read directly by the helpers below, so each must be loaded before any helper
 * that uses it is called.
 */
public class Applet extends SurfaceView implements SurfaceHolder.Callback, Serializable {
	public static myImage	imgIconPlusShop;	//+用的資源
	public static myImage	imgChipLargy;

	public static myImage    imgNumber_chip_middle;

	public static myImage imgShellTop;		//外殼上框層
	public static myImage imgShellRect;		//外殼玻璃層

	public static myImage imgPopupWarn;		//一般等級的通知視窗

	public static myImage imgWoodCommonPopup;
	public static myImage imgWoodCommonListBar;

	/**
	 * Draws a speech balloon 86 px high and w px wide. The balloon image is cut as: left cap at
	 * source x 0..30, tail at 30..70, filler at 70..80, right cap at 80..110.
	 */
	public static void DrawSpeechBalloon(int x ,int y ,int w ,int anchor_type ,int anchor_x ,int type ,myImage img_balloon ,PixelOp pixelOP) {
		Graph.MoveAnchor( x ,y ,w ,myImage.getHeight_Image(img_balloon,0) ,anchor_type ,anchor_x);
		// The anchored position is read back from cons.wrapInt_x/y right after MoveAnchor, so
		// nothing may be drawn between the two calls.
		x = cons.wrapInt_x;	y = cons.wrapInt_y;
		final int _Edge_ = 30;	//臨界帶的尺度
		int i;
		Graph.DrawImagePart( img_balloon ,x ,y ,_Edge_ ,86 ,0 ,0 ,0 ,0 ,0 ,0 ,0 ,0 ,pixelOP );
		int _end_ = x+w -_Edge_;
		Graph.DrawImagePart( img_balloon ,_end_ ,y ,_Edge_ ,86 ,80 ,0 ,0,0,0 ,0 ,0,0 ,pixelOP );
		// type 0 puts the tail just right of the left cap. Any other type draws it 40 px further
		// right with the last argument set to 1.
		if(type==0) Graph.DrawImagePart( img_balloon ,x+_Edge_ ,y ,40 ,86 ,30 ,0 ,0 ,0 ,0 ,0 ,0 ,0 ,pixelOP );
		else		Graph.DrawImagePart( img_balloon ,x+_Edge_+40 ,y ,40 ,86 ,30 ,0 ,0 ,0 ,0 ,0 ,0 ,1 ,pixelOP );
		// The filler always starts at x+70, whatever the type, and the last tile is clipped to the
		// right cap. For example, with x=0 and w=200, tiles start at 70, 80, ... 160 and stop at
		// 170. If w is 100 or less, no filler is drawn.
		for( i=x+_Edge_+40 ;i<_end_ ;i+=10){
			if(i+10 < _end_)	Graph.DrawImagePart( img_balloon ,i ,y ,10 ,86 ,70 ,0 ,0 ,0 ,0 ,0 ,0 ,0 ,pixelOP );
			else				Graph.DrawImagePart( img_balloon ,i ,y ,_end_ -i ,86 ,70 ,0 ,0 ,0 ,0 ,0 ,0 ,0 ,pixelOP );
		}
	}

	public static void DrawCompensationIcon(int i_x ,int i_y ,int icon_type ,int anchor_type ,int num)
	{
		// Defaults: the number sits 30,25 from the icon, using the middle chip digits.
		DrawCompensationIcon(i_x,i_y,icon_type,anchor_type,num,30,25,2,1,-3,imgNumber_chip_middle);
	}

	public static void DrawCompensationIcon(int x,int y,int icon_type,int anchor_type,int num,int px,int py,int intv_x,int intv_y,int intv,myImage img_num) {
		DrawCompensationIcon(x,y,icon_type,anchor_type,num,px,py,intv_x,intv_y,intv,img_num,null);
	}

	/**
	 * Only icon_type 0 has an icon. A negative num draws the icon alone, with no number.
	 */
	public static void DrawCompensationIcon(int i_x ,int i_y ,int icon_type ,int anchor_type,int num ,int p_x ,int p_y ,int intv_x ,int intv_y ,int intv ,myImage img_num ,PixelOp pixelOP)
	{
		myImage Icon=(icon_type==0)? imgChipLargy: null;

		if(Icon!=null)	Graph.DrawImage( Icon ,i_x ,i_y ,0 ,0 ,0 ,1 ,1 ,0 ,pixelOP );

		if(num>=0)	Graph.DrawNum( img_num ,i_x+p_x ,i_y+p_y ,0 ,num ,intv_x ,intv_y ,intv,true );
	}

	public static void DrawCompensationMiddleIcon(int i_x ,int i_y ,int icon_type ,int anchor_type ,int num)
	{
		DrawCompensationMiddleIcon(i_x,i_y,icon_type,anchor_type,num,30,25,2,1,-1,imgNumber_chip_middle);
	}

	public static void DrawCompensationMiddleIcon(int i_x,int i_y,int icon_type,int anchor_type,int num,int px,int py,int intv_x,int intv_y,int intv,myImage img_num)
	{
		DrawCompensationMiddleIcon(i_x,i_y,icon_type,anchor_type,num,px,py,intv_x,intv_y,intv,img_num,null);
	}

	public static void DrawCompensationMiddleIcon(int i_x ,int i_y ,int icon_type ,int anchor_type,int num ,int p_x ,int p_y ,int intv_x ,int intv_y ,int intv ,myImage img_num ,PixelOp pixelOP)
	{
		myImage Icon=(icon_type==0)? imgIconPlusShop: null;

		if(Icon!=null)	Graph.DrawImage( Icon ,i_x ,i_y ,0 ,0 ,0 ,1 ,1 ,0 ,pixelOP );

		if(num>=0)	Graph.DrawNum( img_num ,i_x+p_x ,i_y+p_y ,0 ,num ,intv_x ,intv_y ,intv,true );
	}

	public static void DrawLargyListBar(int x,int y,int w,int h,int a_x,int a_y,int value,myImage img,PixelOp pixelOP)
	{
		int img_w=myImage.getWidth_Image(img,0);
		int img_h=myImage.getHeight_Image(img,0);
		// A w or h of 0 or less falls back to the image's own size, which means 100% scale.
		if(w<=0)	{	w=img_w;	}
		if(h<=0)	{	h=img_h;	}

		// Integer percent, truncated. For example, w=150 with img_w=200 gives 75, and w=101 with
		// img_w=300 gives 33.
		int percent_x=w*100/img_w;
		int percent_y=h*100/img_h;
		Graph.MoveAnchor(x ,y ,w ,h ,a_x,a_y );
		// Any nonzero value is collapsed to 1.
		Graph.DrawImageScale(img,cons.wrapInt_x,cons.wrapInt_y,0, (value==0)? 0: 1 ,0,percent_x ,percent_y,0,0,0,0,pixelOP );
	}

	/**
	 * Three-slice horizontal bar of width w. Source: left cap 0..Middle, repeat
	 * Middle..Middle_sprite, right cap Middle_sprite..img_w.
	 */
	public static void DrawHorizDividMiddle3(int x, int y, int w, int anchor_x, int anchor_y, int template_scale, int Middle, int Middle_sprite,
			myImage img,PixelOp OP)
	{
		// Middle_sprite must be greater than Middle. At 0 the tiling loops below never advance.
		final int templet_line=Middle_sprite-Middle;
		if(img==null)	return;
		final int	img_w=myImage.getWidth_Image(img,0); int	img_h=myImage.getHeight_Image(img,0);
		Graph.MoveAnchor(x,y,w,img_h,anchor_x,anchor_y);
		x=cons.wrapInt_x;	y=cons.wrapInt_y;
		final int xx_range=x+w;
		int i,_end_,_edge_;
		switch (template_scale) {
		case 0 ://通常的類型
			_end_=img_w-Middle_sprite;
			// Example: img_w=100, Middle=20, Middle_sprite=60, w=150 at x=0. Tiles cover 20..60,
			// 60..100 and 100..110 (clipped), and the right cap covers 110..150.
			for( i=x+Middle ;i<xx_range-_end_ ;i+=templet_line) {
				if(i+templet_line < xx_range-_end_)	Graph.DrawImagePart( img,i,y,templet_line,img_h,Middle,0,0,0,0,0,0,0,OP);
				else								Graph.DrawImagePart( img,i,y,xx_range-_end_-i,img_h,Middle,0,0,0,0,0,0,0,OP);
			}
			Graph.DrawImagePart(img,x,y,Middle,img_h,0,0,0,0,0,0,0,0,OP );
			Graph.DrawImagePart(img,xx_range-_end_,y,_end_,img_h,Middle_sprite,0,0,0,0,0,0,0,OP );
			break;
		default ://左右翻轉的類型
			// Mirrored variant: every piece is drawn with the last argument set to 1, and the
			// tiling runs 2 px past xx_range-Middle.
			_end_=xx_range-Middle+2;
			_edge_=img_w-Middle_sprite;
			for( i=x+_edge_ ;i<_end_ ;i+=templet_line) {
				if(i+templet_line < _end_)	Graph.DrawImagePart( img,i+templet_line,y,templet_line,img_h,Middle,0,0,0,0,0,0,1,OP);
				else						Graph.DrawImagePart( img,i+(_end_-i),y,_end_-i,img_h,Middle,0,0,0,0,0,0,1,OP);
			}
			Graph.DrawImagePart(img,x+img_w-Middle_sprite,y,_edge_,img_h,Middle_sprite,0,0,0,0,0,0,1,OP );
			Graph.DrawImagePart(img,xx_range,y,Middle,img_h,0,0,0,0,0,0,0,1,OP );
			break;
		}

	}

	/**
	 * Warning popup 473 px wide. m_y is only the stretchable middle height; the top and bottom
	 * pieces are added outside it, so anchoring uses m_y alone.
	 */
	public static void DrawPopupWarn(int i_x, int i_y, int m_x, int m_y, int anchor_x, int anchor_y, int type,
			int key_string, int type_2, String str) {
// 視窗的中段會依據高度來調整
		final int ADD_WARN_POPUP_NOTICE = 65;
		final int ADD_WARN_POPUP_ACCEPT = 20;

		final int WARN_POPUP_W = 473;
		final int WARN_POPUP_S_TOP = 65;
		final int WARN_POPUP_S_MIDDLE = 20;
		final int WARN_POPUP_S_BOTTOM = 90;
		Graph.MoveAnchor(i_x, i_y, WARN_POPUP_W, m_y, anchor_x, anchor_y);
		int x = cons.wrapInt_x;
		int y = cons.wrapInt_y;
		int end_y = y + m_y;
		// The top piece sits fully above y, since its offset of 65 equals its height. With
		// m_y=100, the popup spans y-65 to y+190.
		Graph.DrawImagePart(imgPopupWarn, x, y - ADD_WARN_POPUP_NOTICE, WARN_POPUP_W, WARN_POPUP_S_TOP, 0, 0, 0, 0, 0, 0, 0, 0, null);
		// The bottom piece is cut from source y 85 (65 + 20), below the 20 px middle slice.
		Graph.DrawImagePart(imgPopupWarn, x, end_y, WARN_POPUP_W, WARN_POPUP_S_BOTTOM, 0, WARN_POPUP_S_TOP + WARN_POPUP_S_MIDDLE, 0, 0, 0, 0, 0, 0, null);
		for(int s_y = y; s_y < end_y; s_y += WARN_POPUP_S_MIDDLE)	{
			if(s_y + WARN_POPUP_S_MIDDLE < end_y)	Graph.DrawImagePart(imgPopupWarn, x, s_y, WARN_POPUP_W, WARN_POPUP_S_MIDDLE, 0,WARN_POPUP_S_TOP, 0, 0, 0, 0, 0, 0, null);
			else									Graph.DrawImagePart(imgPopupWarn, x, s_y, WARN_POPUP_W, end_y - s_y, 0, WARN_POPUP_S_TOP, 0, 0, 0, 0, 0, 0, null);
		}

		// A given str takes precedence over key_string. A negative key_string with no str draws no
		// text.
		if(str != null)	//有指定內容文字的話
		{
			DrawOutlineString(x + 30, y - 28, 0, 1, -1l, -16777216l, str, 2, 4);
		}
		else	//按照要求接上文字
		{
			if(key_string >= 0)	DrawCommonText(key_string, x + 30, y - 32, 0, 1);
		}
//按鈕的部分
		switch(type)
		{
		// Buttons sit 55 px below the middle and use the raw i_x, not the anchored x. Types other
		// than 0, 1, 2 and 10 draw no buttons.
		case 0: case 1:	case 2:
			DrawBtnCommString(i_x, end_y + ADD_WARN_POPUP_ACCEPT + 35, 0, LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_ACCEPT], 17, 0,  0);
			break;
		case 10:	//YES-NO
			DrawBtnCommString(i_x - 110, end_y + ADD_WARN_POPUP_ACCEPT + 35, 0, LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_YES], 16, 0,  0);
			DrawBtnCommString(i_x + 110, end_y + ADD_WARN_POPUP_ACCEPT + 35, 3, LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_NO], 17, 0,  0);
			break;
		}
	}

	/**
	 * h is the full height, including the 120 px top and the 110 px bottom. The bottom piece is
	 * cut from source y 150.
	 */
	public static void DrawWoodCommonPopup(int x,int y,int h,int a_type,int value)
	{
		final int WOODEN_POPUP_W=myImage.getWidth_Image(imgWoodCommonPopup,0);
		final int WOODEN_POPUP_S_TOP=120;
		final int WOODEN_POPUP_S_MIDDLE=30;
		final int WOODEN_POPUP_S_BOTTOM=110;

		int end_y;
		Graph.MoveAnchor(x,y,WOODEN_POPUP_W,h,a_type,value);
		x=cons.wrapInt_x;	y=cons.wrapInt_y;
		end_y=y+h;
		Graph.DrawImagePart(imgWoodCommonPopup,x,y,WOODEN_POPUP_W,WOODEN_POPUP_S_TOP,0,0,0,0,0,0,0,0,null);
		Graph.DrawImagePart(imgWoodCommonPopup,x,end_y,WOODEN_POPUP_W,WOODEN_POPUP_S_BOTTOM,0,0+WOODEN_POPUP_S_TOP+30,0,0,0,0,2,0,null);
		// The middle fills y+120 up to 110 px above y+h. For example, h=300 gives 30, 30 and 10 px
		// tiles. If h is under 230, no middle is drawn.
		end_y=end_y-WOODEN_POPUP_S_BOTTOM;
		for( y+=WOODEN_POPUP_S_TOP ;y<end_y ;y+=WOODEN_POPUP_S_MIDDLE)
		{
			if(y+WOODEN_POPUP_S_MIDDLE < end_y)	Graph.DrawImagePart(imgWoodCommonPopup,x,y,WOODEN_POPUP_W,WOODEN_POPUP_S_MIDDLE,0,0+WOODEN_POPUP_S_TOP,0,0,0,0,0,0,null);
			else								Graph.DrawImagePart(imgWoodCommonPopup,x,y,WOODEN_POPUP_W,end_y-y,0,0+WOODEN_POPUP_S_TOP,0,0,0,0,0,0,null);
		}
	}

	public static void DrawWoodCommonListBar(int i_x, int i_y, int anchor, int m_x, int anchor_x){
		DrawWoodCommonListBar(i_x,i_y,anchor,m_x,anchor_x,0,imgWoodCommonListBar,null);
	}

	public static void DrawWoodCommonListBar(int i_x,int i_y,int anchor,int m_x,int anchor_x,myImage img_bar){
		DrawWoodCommonListBar(i_x,i_y,anchor,m_x,anchor_x,0,img_bar,null);
	}

	/**
	 * anchor is used as the bar's height, and m_x/anchor_x are passed as the anchor pair.
	 * play_status goes to every piece. Source rows: top 0..20, middle 20..40, bottom from 40.
	 */
	public static void DrawWoodCommonListBar(int i_x,int i_y,int anchor,int m_x,int anchor_x,int play_status,myImage img_bar,PixelOp OP)
	{
		final int WOODEN_POPUP_W=myImage.getWidth_Image(img_bar,0);
		final int WOODEN_BAR_S_TOP=20;
		final int WOODEN_BAR_S_MIDDLE=20;
		final int WOODEN_BAR_S_BOTTOM=18;

		int end_y;
		Graph.MoveAnchor(i_x,i_y,WOODEN_POPUP_W,anchor,m_x,anchor_x);
		i_x=cons.wrapInt_x;	i_y=cons.wrapInt_y;
		end_y=i_y+anchor;
		Graph.DrawImagePart(img_bar,i_x,i_y,WOODEN_POPUP_W,WOODEN_BAR_S_TOP,0,0,0,play_status,0,0,0,0,OP);
		Graph.DrawImagePart(img_bar,i_x,end_y,WOODEN_POPUP_W,WOODEN_BAR_S_BOTTOM,0,0+WOODEN_BAR_S_TOP+WOODEN_BAR_S_MIDDLE,0,play_status,0,0,2,0,OP);
		end_y=end_y- WOODEN_BAR_S_BOTTOM;
		for( i_y+=WOODEN_BAR_S_TOP ;i_y<end_y ;i_y+=WOODEN_BAR_S_MIDDLE)
		{
			if(i_y+WOODEN_BAR_S_MIDDLE < end_y)	Graph.DrawImagePart(img_bar,i_x,i_y,WOODEN_POPUP_W,WOODEN_BAR_S_MIDDLE,0,0+WOODEN_BAR_S_TOP,0,play_status,0,0,0,0,OP);
			else								Graph.DrawImagePart(img_bar,i_x,i_y,WOODEN_POPUP_W,end_y-i_y,0,0+WOODEN_BAR_S_TOP,0,play_status,0,0,0,0,OP);
		}
	}

	/**
	 * line is the width and m_x the height. The frame is drawn last, over the background and the
	 * bands.
	 */
	public static void DrawTitleWindow(int x,int y,int line,int m_x,int anchor,int value,int skin,int title_type,int transparent,
			myImage img_bg ,String str_title)
	{
		final int ADD_TRANS_SKIN=10;
		final int ADD_WARN_POPUP_BEGIN_X=-14;
		final int ADD_WARN_POPUP_BEGIN=-12;
		final int ADD_WARN_POPUP_END=-30;
		final int ADD_WARN_POPUP_NOTICE=38;
		final int ADD_WHARB_WARN_POPUP_BEGIN=5;
		final int ADD_WHARB_WARN_POPUP_END=30;
		final int ADD_SKIN_TOP_Y=7;
		final int ADD_SKIN_BOTTOM_Y=62;

		final int END_OFFSET_Y=38;
		final int SPRITE_CONNECTER_W=16+20+20;
		final int SPRITE_CORNER_S=50;
		final int SPRITE_EDGE_S=20;

		final int WHARB_POPUP_W=30;
		final int WARN_POPUP_S_TOP=65;
		final int WARN_POPUP_S_MIDDLE=20;
		final int WARN_POPUP_S_BOTTOM=58;

		int i,_end_x,_c_x,_end_y,_c_y,s_i,_s_end;

		Graph.MoveAnchor(x,y,line,m_x,anchor,value);
		x=cons.wrapInt_x;	y=cons.wrapInt_y;
		_end_x=x+line;	_end_y=y+m_x;
		_c_x=line/2 +x;
		_c_y=m_x/2 +y;

		// An opaque fill around the centre point, 10 px smaller than the frame in each direction.
		if(transparent>=0) {
			Graph.SetColor(0xFF212854);
			Graph.FillRect(_c_x ,_c_y ,line-ADD_TRANS_SKIN ,m_x-ADD_TRANS_SKIN ,1,1);
		}

		if(skin>=0)	{
//top
			Graph.DrawImagePart(imgShellTop,x+ADD_WHARB_WARN_POPUP_BEGIN,y+ADD_SKIN_TOP_Y,WHARB_POPUP_W,
					WARN_POPUP_S_TOP,0,0,0,0,0,0,0,0,null);
			Graph.DrawImagePart(imgShellTop,_end_x-ADD_WHARB_WARN_POPUP_END,y+ADD_SKIN_TOP_Y,WHARB_POPUP_W,
					WARN_POPUP_S_TOP,WHARB_POPUP_W+20,0,0,0,0,0,0,0,null);
			for( s_i=x+ADD_WHARB_WARN_POPUP_BEGIN+WHARB_POPUP_W ,_s_end=_end_x-ADD_WHARB_WARN_POPUP_END ;s_i<_s_end ;s_i+=WARN_POPUP_S_MIDDLE){
				if(s_i+WARN_POPUP_S_MIDDLE < _s_end)	Graph.DrawImagePart(imgShellTop,s_i,y+ADD_SKIN_TOP_Y,WARN_POPUP_S_MIDDLE,
						WARN_POPUP_S_TOP,WHARB_POPUP_W,0,0,0,0,0,0,0,null);
				else									Graph.DrawImagePart(imgShellTop,s_i,y+ADD_SKIN_TOP_Y,_s_end-s_i,
						WARN_POPUP_S_TOP,WHARB_POPUP_W,0,0,0,0,0,0,0,null);
			}
			// A title image takes precedence over str_title.
			if(img_bg!=null)	 {
				Graph.DrawImage(img_bg ,(_end_x+x)>>1 ,y+ADD_WARN_POPUP_NOTICE ,0 ,0 ,0 ,1 ,1 ,0,  null);
			}	else if(str_title!=null) {
				DrawOutlineString( (_end_x+x)>>1 ,y+ADD_WARN_POPUP_NOTICE+2 ,1 ,1 ,-1L ,-16777216L,  str_title,  2 , 4);
			}

		}
//bottom
		if(title_type>=0) {
			// The bottom band uses the same source columns as the top: caps at 0 and 50, repeat at
			// 30.
			Graph.DrawImagePart(imgShellTop,x+ADD_WHARB_WARN_POPUP_BEGIN,_end_y-ADD_SKIN_BOTTOM_Y,WHARB_POPUP_W ,
					WARN_POPUP_S_BOTTOM ,0,0 ,0,1,0 ,0,0 ,0 ,null);
			Graph.DrawImagePart(imgShellTop,_end_x-ADD_WHARB_WARN_POPUP_END,_end_y-ADD_SKIN_BOTTOM_Y,WHARB_POPUP_W ,
					WARN_POPUP_S_BOTTOM ,WHARB_POPUP_W+20,0 ,0,1,0 ,0,0 ,0 ,null);
			for( s_i=x+ADD_WHARB_WARN_POPUP_BEGIN+WHARB_POPUP_W ,_s_end=_end_x-ADD_WHARB_WARN_POPUP_END ;s_i<_s_end ;s_i+=WARN_POPUP_S_MIDDLE)
			{
				if(s_i+WARN_POPUP_S_MIDDLE < _s_end)	Graph.DrawImagePart(imgShellTop ,s_i ,_end_y-ADD_SKIN_BOTTOM_Y,
						WARN_POPUP_S_MIDDLE,WARN_POPUP_S_BOTTOM,WHARB_POPUP_W,0 ,0,1,0 ,0,0 ,0 ,null);
				else								 	Graph.DrawImagePart(imgShellTop ,s_i ,_end_y-ADD_SKIN_BOTTOM_Y,
						_s_end-s_i ,WARN_POPUP_S_BOTTOM,WHARB_POPUP_W,0 ,0,1,0 ,0,0 ,0 ,null);
			}
			if(title_type==0)	{	DrawBtnCommString((_end_x+x)>>1 ,_end_y-35 ,0,LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_ACCEPT],16,0,0);	}
		}

//		直接從左上角開始旋轉剪接[中段不動]
		Graph.DrawImagePart(imgShellRect,x+ADD_WARN_POPUP_BEGIN_X,y+ADD_WARN_POPUP_BEGIN,SPRITE_CORNER_S,SPRITE_CORNER_S,0,
							0 ,0,0 ,0,0 ,0 ,0 ,null);	//左上角
		// Corners are 50x50, cut from source (0,0), (70,0), (0,70) and (70,70). They overhang the
		// box: 14 px left, 20 px right and 12 px at the top and bottom.
		Graph.DrawImagePart(imgShellRect,_end_x+ADD_WARN_POPUP_END,y+ADD_WARN_POPUP_BEGIN,SPRITE_CORNER_S,SPRITE_CORNER_S,
				70,0 ,0,0 ,0,0 ,0 ,0 ,null);	//右上角
		Graph.DrawImagePart(imgShellRect,x+ADD_WARN_POPUP_BEGIN_X,_end_y-END_OFFSET_Y,SPRITE_CORNER_S,SPRITE_CORNER_S ,
							0,70 ,0,0,0 ,0,0 ,0 ,null);	//左下角
		Graph.DrawImagePart(imgShellRect,_end_x+ADD_WARN_POPUP_END,_end_y-END_OFFSET_Y,SPRITE_CORNER_S,SPRITE_CORNER_S ,
							70,70 ,0,0,0 ,0,0 ,0 ,null);	//右下角
		// _c_y is reused here as the bottom-edge y. Its earlier centre value is only valid for the
		// background fill above.
		_c_y=_end_y-END_OFFSET_Y;
		// Edge tiles start at x+36, inside the left corner, and run up to the right corner at
		// _end_x-30.
		for( i=x+SPRITE_CONNECTER_W-SPRITE_EDGE_S ;i<_end_x+ADD_WARN_POPUP_END ;i+=SPRITE_EDGE_S)
		{
			if(i+SPRITE_EDGE_S < _end_x+ADD_WARN_POPUP_END)	{
				Graph.DrawImagePart(imgShellRect ,i ,y+ADD_WARN_POPUP_BEGIN ,SPRITE_EDGE_S,SPRITE_CORNER_S,	50 ,0 ,0,0 ,0 ,0 ,0 ,0 ,null);
				Graph.DrawImagePart(imgShellRect ,i ,_c_y ,SPRITE_EDGE_S,SPRITE_CORNER_S , 50,70 ,0,0 ,0 ,0,0 ,0 ,null);
			}
			else {
				Graph.DrawImagePart(imgShellRect ,i,y+ADD_WARN_POPUP_BEGIN,_end_x+ADD_WARN_POPUP_END-i,SPRITE_CORNER_S ,50 ,0 ,0 ,0,0 ,0,0 ,0 ,null);
				Graph.DrawImagePart(imgShellRect ,i,_c_y ,_end_x+ADD_WARN_POPUP_END-i,SPRITE_CORNER_S ,50,70 ,0,0,0 ,0 ,0 ,0 ,null);
			}
		}
		for( i=y+END_OFFSET_Y ;i<_c_y ;i+=SPRITE_EDGE_S)
		{
			if( i+SPRITE_EDGE_S < _c_y)
			{
				Graph.DrawImagePart(imgShellRect,x+ADD_WARN_POPUP_BEGIN_X,i,SPRITE_CORNER_S,SPRITE_EDGE_S ,
									0,50 ,0,0,0 ,0,0 ,0 ,null);
				Graph.DrawImagePart(imgShellRect,_end_x+ADD_WARN_POPUP_END,i,SPRITE_CORNER_S,SPRITE_EDGE_S ,
									70,50 ,0,0,0 ,0,0 ,0 ,null);
			}	else {
				Graph.DrawImagePart(imgShellRect,x+ADD_WARN_POPUP_BEGIN_X,i,SPRITE_CORNER_S,_c_y-i ,
									0,50 ,0,0,0 ,0,0 ,0 ,null);
				Graph.DrawImagePart(imgShellRect,_end_x+ADD_WARN_POPUP_END,i,SPRITE_CORNER_S,_c_y-i ,
									70,50 ,0,0,0 ,0,0 ,0 ,null);
			}
		}
	}

	/**
	 * Same shell frame as DrawTitleWindow, without background, bands or button. m_x and m_y are
	 * the width and height.
	 */
	public static void DrawShellRect(int i_x,int i_y,int m_x,int m_y,int anchor,int value)
	{
		final int ADD_WARN_POPUP_BEGIN_X=-14;
		final int ADD_WARN_POPUP_BEGIN=-12;
		final int ADD_WARN_POPUP_END=-30;
		final int END_OFFSET_Y=38;
		final int SPRITE_CONNECTER_W=16+20+20;
		final int SPRITE_CORNER_S=50;
		final int SPRITE_EDGE_S=20;

		Graph.MoveAnchor(i_x,i_y,m_x,m_y,anchor,value);
		int x=cons.wrapInt_x;	int y=cons.wrapInt_y;
		final int _end_x=x+m_x;		final int _end_y=y+m_y;
		final int _c_x=m_x/2;
		final int _c_y=m_y/2;
//		直接從左上角開始旋轉剪接[中段不動]
		Graph.DrawImagePart(imgShellRect,x+ADD_WARN_POPUP_BEGIN_X,y+ADD_WARN_POPUP_BEGIN,SPRITE_CORNER_S,SPRITE_CORNER_S,
				0,0 ,0,0,0 ,0,0 ,0 ,null);	//左上角
		Graph.DrawImagePart(imgShellRect,_end_x+ADD_WARN_POPUP_END,y+ADD_WARN_POPUP_BEGIN,SPRITE_CORNER_S,SPRITE_CORNER_S,
				70,0 ,0,0,0 ,0,0 ,0 ,null);	//右上角
		Graph.DrawImagePart(imgShellRect,x+ADD_WARN_POPUP_BEGIN_X,_end_y-END_OFFSET_Y,SPRITE_CORNER_S,SPRITE_CORNER_S ,
				0,70 ,0,0,0 ,0,0 ,0 ,null);	//左下角
		Graph.DrawImagePart(imgShellRect,_end_x+ADD_WARN_POPUP_END,_end_y-END_OFFSET_Y,SPRITE_CORNER_S,SPRITE_CORNER_S ,
				70,70 ,0,0,0 ,0,0 ,0 ,null);	//右下角

		for( int i = x+SPRITE_CONNECTER_W-SPRITE_EDGE_S; i<_end_x+ADD_WARN_POPUP_END; i+=SPRITE_EDGE_S)	{
			if( i+SPRITE_EDGE_S < _end_x+ADD_WARN_POPUP_END )	{
				Graph.DrawImagePart(imgShellRect, i, y+ADD_WARN_POPUP_BEGIN, SPRITE_EDGE_S, SPRITE_CORNER_S,
						50, 0, 0, 0, 0, 0, 0, 0, null);
				Graph.DrawImagePart(imgShellRect, i ,_end_y-END_OFFSET_Y, SPRITE_EDGE_S, SPRITE_CORNER_S,
						50, 70, 0, 0, 0, 0, 0, 0, null);
			}	else {
				Graph.DrawImagePart(imgShellRect, i, y+ADD_WARN_POPUP_BEGIN, _end_x+ADD_WARN_POPUP_END-i, SPRITE_CORNER_S,
						50, 0, 0, 0, 0, 0, 0, 0, null);
				Graph.DrawImagePart(imgShellRect, i, _end_y-END_OFFSET_Y, _end_x+ADD_WARN_POPUP_END-i, SPRITE_CORNER_S,
						50, 70, 0, 0, 0, 0, 0, 0, null);
			}
		}

		for(int i=y+END_OFFSET_Y ;i<_end_y-END_OFFSET_Y ;i+=SPRITE_EDGE_S)	{
			if( i+SPRITE_EDGE_S < _end_y-END_OFFSET_Y)	{
				Graph.DrawImagePart(imgShellRect, x +ADD_WARN_POPUP_BEGIN_X, i, SPRITE_CORNER_S, SPRITE_EDGE_S,
						0, 50, 0, 0, 0, 0, 0, 0, null);
				Graph.DrawImagePart(imgShellRect, _end_x +ADD_WARN_POPUP_END,i, SPRITE_CORNER_S ,SPRITE_EDGE_S ,
						70 ,50 ,0 ,0 ,0 ,0 ,0 ,0 ,null);
			} else {
				Graph.DrawImagePart(imgShellRect, x + ADD_WARN_POPUP_BEGIN_X, i,SPRITE_CORNER_S, _end_y-END_OFFSET_Y-i,
						0,50, 0,0,0, 0,0,0 ,null);
				Graph.DrawImagePart(imgShellRect ,_end_x+ADD_WARN_POPUP_END,i ,SPRITE_CORNER_S,_end_y-END_OFFSET_Y-i,
						70,50, 0,0,0 ,0 ,0 ,0 ,null);
			}
		}
	}
}
