package com.elmeVik.game.slotGirls_Go;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.elmeVik.game.slotGirls_Go.lib.ClbUtil;
import com.elmeVik.game.slotGirls_Go.lib.Graph;
import com.elmeVik.game.slotGirls_Go.lib.PixelOp;
import com.elmeVik.game.slotGirls_Go.lib.myImage;

import java.io.Serializable;

/**
 * Static helpers that draw numbers, money amounts with separators and unit frames, and decorative
 * lines through Graph.
 */
public class Applet extends SurfaceView implements SurfaceHolder.Callback, Serializable {

	public static int DrawNumberDotSplit(long num, int x, int y, int align, int trans, int unitType, int space, myImage unitImg, int dotPos) {
		return DrawNumberDotSplit(num, x, y, align, trans, unitType, space, unitImg, dotPos, 100, 100, null, false);
	}

	public static int DrawNumberDotSplit(long num, int x, int y, int align, int trans, int unitType, int space, myImage unitImg, int dotPos, int rateX, int rateY, PixelOp pixel) {
		return DrawNumberDotSplit(num, x, y, align, trans, unitType, space, unitImg, dotPos, rateX, rateY, pixel, false);
	}

	/**
	 * Returns the width actually drawn, which is recounted during drawing rather than taken from
	 * the measuring pass.
	 */
	public static int DrawNumberDotSplit(long num, int x, int y, int align, int trans, int unitType, int space, myImage unitImg, int dotPos, int rateX, int rateY, PixelOp pixel, boolean bHaveSign) {
		long temp = cons.ABS(num);
		int len = 0;

		// Widths scale by rateX percent only. At 100 they are unscaled, and 150 turns a 20-pixel
		// glyph into 30.
		float rate = (float) rateX / 100.0f;

		int signLen = (int) ((float) Graph.GetNumberWidth(unitImg, 0, space, false) * rate);

		// This first pass only measures the total width, so the right edge is known before
		// anything is drawn.
		if (temp != 0) {
			int cnt = 0;
			len += (int) ((float) Graph.GetNumberWidth(unitImg, temp, space, false) * rate);
			while (temp > 0) {
				temp /= 10;
				cnt++;
				if ((cnt % 3 == 0) && temp > 0) {
					len += (int) ((float) (myImage.getWidth_Image(unitImg, dotPos) + space) * rate);
				}
			}
		} else {
			len += Graph.GetNumberWidth(unitImg, 0, 0, false) + space;
		}

		if (bHaveSign && num != 0)
			len += signLen + space;

		int x_begin;
		// x_begin becomes the right edge, because digits are drawn from the lowest upward. Align 1
		// centres on x, 0 treats x as the left edge, and any other value treats x as the right
		// edge.
		switch (align) {
		case 1:
			x_begin = x + (len >> 1);
			break;
		case 0:
			x_begin = x + len;
			break;
		default:
			x_begin = x;
			break;
		}

		temp = cons.ABS(num);
		len = 0;
		int loop = 0; // 循环次数，若循环3次则输出"."
		// A do-while, so that zero still draws a single 0 digit.
		do {
			int n = (int) (temp % 10);
			int space_n = (int) ((float) (Graph.GetNumberWidth(unitImg, n, 0, false) + space) * rate) + space;
			len += space_n;
			x_begin -= space_n;

			Graph.DrawImageScale(unitImg, x_begin, y, n, 0, 0, rateX, rateY, 0, trans, 0, 0, pixel);

			temp /= 10;
			loop++;
			// A separator follows every third digit only while higher digits remain. So 1234567
			// draws 1,234,567, and 123456 gets no leading separator.
			if ((loop % 3 == 0) && temp > 0) {
				int space_n1 = (int) ((float) myImage.getWidth_Image(unitImg, dotPos) * rate) + space;
				len += space_n1;
				x_begin -= space_n1;
				Graph.DrawImageScale(unitImg, x_begin, y, dotPos, 0, 0, rateX, rateY, 0, trans, 0, 0, pixel);
			}
		} while (temp > 0);

		if (bHaveSign && num != 0) {
			len += (signLen + space);
			x_begin -= (signLen + space);
			// Frame 11 of unitImg is used for positive values and frame 12 for negative ones.
			// Nothing is drawn for zero.
			Graph.DrawImageScale(unitImg, x_begin, y, (num > 0) ? 11 : 12, 0, 0, rateX, rateY, 0, trans, 0, 0, pixel);
		}

		return len;
	}

	// 当钱数位数超过3位时，按3位为一分界，以","划分, 添加单位符号，可处理数字正负值
	public static int DrawMoneyAndUnit(long num, int x, int y, int align, int trans, int unitType, int space, myImage unitImg, int unitSign, int unitPos, int rateX, int rateY,
			PixelOp pixel) {
		return DrawMoneyAndUnit(num, x, y, align, trans, unitType, space, unitImg, unitSign, unitPos, rateX, rateY, pixel, false);
	}

	public static int DrawMoneyAndUnit(long num, int x, int y, int align, int trans, int unitType, int space, myImage unitImg, int unitSign, int unitPos, int rateX, int rateY,
			PixelOp pixel, boolean bHaveSign) {
		long temp = cons.ABS(num);
		int len = 0;
		int start_y = y;
		float rate = (float) rateX / 100.0f;

		int signLen = (int) ((float) Graph.GetNumberWidth(unitImg, 0, space, false) * rate);

		if (temp != 0) {
			int cnt = 0;
			len += (int) ((float) Graph.GetNumberWidth(unitImg, temp, space, false) * rate);
			while (temp > 0) {
				temp /= 10;
				cnt++;
				if ((cnt % 3 == 0) && temp > 0) {
					len += (int) ((float) (myImage.getWidth_Image(unitImg, unitSign) + space) * rate);
				}
			}
			len += (int) ((float) (myImage.getWidth_Image(unitImg, unitPos) + space) * rate);
		} else {
			len += (int) ((float) (Graph.GetNumberWidth(unitImg, 0, 0, false) + space) * rate) + (int) ((float) (myImage.getWidth_Image(unitImg, unitPos) + space) * rate);
		}
		if (bHaveSign && num != 0)
			len += signLen + space;

		int x_begin;
		switch (align) {
		case 1:
			x_begin = x + (len >> 1);
			break;
		case 0:
			x_begin = x + len;
			break;
		default:
			x_begin = x;
			break;
		}

		// The unit frame sits at the far right and is drawn first. Digits and separators then move
		// leftward from its left edge.
		int len_n = (int) ((float) (myImage.getWidth_Image(unitImg, unitPos) + space) * rate);
		x_begin -= len_n;

		Graph.DrawImageScale(unitImg, x_begin, start_y, unitPos, 0, 0, rateX, rateY, 0, trans, 0, 0, pixel);

		temp = cons.ABS(num);
		len = len_n;
		int loop = 0; // 循环次数，若循环3次则输出"."
		do {
			int n = (int) (temp % 10);
			int space_n = (int) ((float) (Graph.GetNumberWidth(unitImg, n, 0, false) + space) * rate);
			len += space_n;
			x_begin -= space_n;

			Graph.DrawImageScale(unitImg, x_begin, y, n, 0, 0, rateX, rateY, 0, trans, 0, 0, pixel);

			temp /= 10;
			loop++;
			if ((loop % 3 == 0) && temp > 0) {
				int space_n1 = (int) ((float) myImage.getWidth_Image(unitImg, unitSign) * rate) + space;
				len += space_n1;
				x_begin -= space_n1;
				Graph.DrawImageScale(unitImg, x_begin, y, unitSign, 0, 0, rateX, rateY, 0, trans, 0, 0, pixel);
			}
		} while (temp > 0);

		if (bHaveSign && num != 0) {
			len += (signLen + space);
			x_begin -= (signLen + space);
			Graph.DrawImageScale(unitImg, x_begin, y, (num > 0) ? 11 : 12, 0, 0, rateX, rateY, 0, trans, 0, 0, pixel);
		}

		return len;
	}

	// 当钱数位数超过3位时，按3位为一分界，以","划分, 添加单位符号，可处理数字正负值
	public static int DrawMoneyAndUnit(long num, int x, int y, int align, int trans, int unitType, int space, myImage unitImg, myImage moneyImg, int rateX, int rateY, PixelOp pixel) {
		return DrawMoneyAndUnit(num, x, y, align, trans, unitType, space, unitImg, moneyImg, rateX, rateY, pixel, false);
	}

	public static int DrawMoneyAndUnit(long num, int x, int y, int align, int trans, int unitType, int space, myImage unitImg, myImage moneyImg, int rateX, int rateY, PixelOp pixel,
			boolean bHaveSign) {
		long temp = cons.ABS(num);
		int len = 0;
		int start_y = y;
		float rate = (float) rateX / 100.0f;

		int signLen = (int) ((float) Graph.GetNumberWidth(unitImg, 0, space, false) * rate);

		if (temp != 0) {
			int cnt = 0;
			len += (int) ((float) Graph.GetNumberWidth(unitImg, temp, space, false) * rate);
			while (temp > 0) {
				temp /= 10;
				cnt++;
				if ((cnt % 3 == 0) && temp > 0) {
					len += (int) ((float) (myImage.getWidth_Image(moneyImg, 1) + space) * rate);
				}
			}
			len += (int) ((float) (myImage.getWidth_Image(moneyImg, 0) + space) * rate);
		} else {
			len += (int) ((float) (Graph.GetNumberWidth(unitImg, 0, 0, false) + space) * rate) + (int) ((float) (myImage.getWidth_Image(moneyImg, 0) + space) * rate);
		}
		if (bHaveSign && num != 0)
			len += signLen + space;

		int x_begin;
		switch (align) {
		case 1:
			x_begin = x + (len >> 1);
			break;
		case 0:
			x_begin = x + len;
			break;
		default:
			x_begin = x;
			break;
		}

		int len_n = (int) ((float) (myImage.getWidth_Image(moneyImg, 0) + space) * rate);
		x_begin -= len_n;

		Graph.DrawImageScale(moneyImg, x_begin, start_y, 0, 0, 0, rateX, rateY, 0, trans, 0, 0, pixel);
		int loop = 0; // 循环次数，若循环3次则输出"."

		temp = cons.ABS(num);
		len = len_n;
		do {
			int n = (int) (temp % 10);
			int space_n = (int) ((float) (Graph.GetNumberWidth(unitImg, n, 0, false) + space) * rate);
			len += space_n;
			x_begin -= space_n;

			Graph.DrawImageScale(unitImg, x_begin, y, n, 0, 0, rateX, rateY, 0, trans, 0, 0, pixel);

			temp /= 10;
			loop++;
			if ((loop % 3 == 0) && temp > 0) {
				int space_n1 = (int) ((float) myImage.getWidth_Image(moneyImg, 1) * rate) + space;
				len += space_n1;
				x_begin -= space_n1;
				Graph.DrawImageScale(moneyImg, x_begin, y, 1, 0, 0, rateX, rateY, 0, trans, 0, 0, pixel);
			}
		} while (temp > 0);

		if (bHaveSign && num != 0) {
			len += (signLen + space);
			x_begin -= (signLen + space);
			Graph.DrawImageScale(unitImg, x_begin, y, (num > 0) ? 11 : 12, 0, 0, rateX, rateY, 0, trans, 0, 0, pixel);
		}

		return len;
	}

	public static int DrawMoneyAndUnit(long num, int x, int y, int align, int trans, int unitType, int space, myImage unitImg, myImage moneyImg) {
		return DrawMoneyAndUnit(num, x, y, align, trans, unitType, space, unitImg, moneyImg, false, 0);
	}

	public static int DrawMoneyAndUnit(long num, int x, int y, int align, int trans, int unitType, int space, myImage unitImg, myImage moneyImg, boolean bHaveSign) {
		return DrawMoneyAndUnit(num, x, y, align, trans, unitType, space, unitImg, moneyImg, bHaveSign, 0);
	}

	public static int DrawMoneyAndUnit(long num, int x, int y, int align, int trans, int unitType, int space, myImage unitImg, myImage moneyImg, boolean bHaveSign, int mode) {
		long temp = cons.ABS(num);
		int len = 0;

		// Mode 0 does not read unitType. It always draws every digit, with moneyImg frame 1
		// between groups of three and frame 0 as the trailing unit.
		if (mode == 0) {
			int signLen = Graph.GetNumberWidth(unitImg, 0, space, false);
			if (temp != 0) {
				int cnt = 0;
				len += Graph.GetNumberWidth(unitImg, temp, space, false);
				while (temp > 0) {
					temp /= 10;
					cnt++;
					if ((cnt % 3 == 0) && temp > 0) {
						len += myImage.getWidth_Image(moneyImg, 1) + space;
					}
				}
				len += myImage.getWidth_Image(moneyImg, 0) + space;
			} else {
				len += Graph.GetNumberWidth(unitImg, 0, 0, false) + space + myImage.getWidth_Image(moneyImg, 0) + space;
			}
			if (bHaveSign && num != 0)
				len += signLen + space;

			int x_begin;
			switch (align) {
			case 1:
				x_begin = x + (len >> 1);
				break;
			case 0:
				x_begin = x + len;
				break;
			default:
				x_begin = x;
				break;
			}

			int aaa = myImage.getWidth_Image(moneyImg, 0);
			int len_n = aaa + space;
			x_begin -= len_n;

			// len restarts here, so the returned value is the width drawn rather than the measured
			// total.
			len = 0;
			len += aaa + space;
			Graph.DrawImage(moneyImg, x_begin, y, 0, 0, 0, 0, trans, 0, null);
			int loop = 0; // 循环次数，若循环3次则输出"."

			temp = cons.ABS(num);
			do {
				int n = (int) (temp % 10);
				int space_n = Graph.GetNumberWidth(unitImg, n, 0, false) + space;
				len += space_n;
				x_begin -= space_n;

				Graph.DrawImage(unitImg, x_begin, y, n, 0, 0, 0, trans, 0, null);

				temp /= 10;
				loop++;
				if ((loop % 3 == 0) && temp > 0) {
					int space_n1 = myImage.getWidth_Image(moneyImg, 1) + space;
					len += space_n1;
					x_begin -= space_n1;
					Graph.DrawImage(moneyImg, x_begin, y, 1, 0, 0, 0, trans, 0, null);
				}
			} while (temp > 0);

			if (bHaveSign && num != 0) {
				len += signLen + space;
				x_begin -= (signLen + space);
				Graph.DrawImage(unitImg, x_begin, y, (num > 0) ? 11 : 12, 0, 0, 0, trans, 0, null);
			}
		} else { // 按4位一组、每组后接单位图的输出模式
			// Splits the magnitude into base-10000 groups, lowest first, at most five, which
			// covers every long value. Example: 123456789 gives arg = {6789, 2345, 1, 0, 0}.
			int cnt = 0;
			temp = cons.ABS(num);
			int[] arg = new int[5];
			int[] arg_num_cnt = new int[5];

			while (cnt < 5 && temp != 0) {
				arg[cnt] = (int) (temp % 10000);
				temp /= 10000;
				cnt++;
			}

			if (num > 0) {
				// Bit i of unitType selects group i, and a group equal to zero is skipped even
				// when selected. Each kept group is followed by moneyImg frame i. With the example
				// above and unitType 1|2, the output is 2345, frame 1, 6789, frame 0.
				for (int i = 0; i <= 4; ++i) {
					if (arg[i] > 0 && (unitType & (1 << i)) != 0) {
						arg_num_cnt[i] = (byte) ClbUtil.NumberCount(arg[i]);
						len += Graph.GetNumberWidth(unitImg, arg[i], space, false);
						len += myImage.getWidth_Image(moneyImg, 0 + i);
						len += space;
					}
				}
			} else {
				// For zero only group 0 is laid out, so a single 0 followed by frame 0 appears.
				arg_num_cnt[0] = 1;
				len += Graph.GetNumberWidth(unitImg, arg[cnt], space, false);
				len += myImage.getWidth_Image(moneyImg, 0 + 0);
				len += space;
			}

			int x_begin = x;;
			// In this mode, align 0 puts x at the left edge, 1 centres on x and 2 puts x at the
			// right edge, and drawing runs left to right. Mode 0 instead works from the right edge
			// and draws leftward.
			switch (align) {
			default:
			case 0: x_begin = x; break;
			case 1: x_begin = x - (len >> 1); break;
			case 2: x_begin = x - len; break;
			}

			int cc = 0;
			int unit = 0;
			int num_w = 0;

			// Groups are drawn from the highest down so the text reads left to right. len is then
			// replaced by this drawn width.
			for (int i = 4; i >= 0; --i) {
				if (arg_num_cnt[i] == 0) continue;

				switch (i) {
				case 0: unit = 0; break;
				case 1: unit = 1; break;
				case 2: unit = 2; break;
				case 3: unit = 3; break;
				case 4: unit = 4; break;
				}

				Graph.DrawNum(unitImg, x_begin, y, 0, arg[i], 0, trans, space, false);
				num_w = Graph.GetNumberWidth(unitImg, arg[i], space, false);
				x_begin += num_w;
				Graph.DrawImage(moneyImg, x_begin + space, y, unit, 0, 0, 0, trans, 0, null);
				x_begin += myImage.getWidth_Image(moneyImg, unit) + space;
				cc += num_w;
				cc += myImage.getWidth_Image(moneyImg, unit) + space;
			}

			len = cc;
		}

		return len;
	}

	/**
	 * Draws only the four-digit group chosen by unit, 0 being the lowest. A higher group is drawn
	 * only once num reaches its magnitude, so no leading zero group appears, while group 0 is
	 * always drawn. Example: 123456789 gives 6789 for unit 0, 2345 for unit 1 and 1 for unit 2.
	 */
	public static void DrawMoneyPerUnit(long num, int x_align, int y_align, int unit, myImage img_num, int space) {
		switch (unit) {
		case 0: {
			int n = (int) (num % 10000);
			Graph.DrawNum(img_num, x_align, y_align, 0, n, 2, 2, space, false);
		} break;
		case 1: {
			if (num >= 10000)
			{
				int n = (int) ((num / 10000) % 10000);
				Graph.DrawNum(img_num, x_align, y_align, 0, n, 2, 2, space, false);
			}
		} break;
		case 2: {
			if (num >= 100000000) {
				int n = (int) ((num / 100000000) % 10000);
				Graph.DrawNum(img_num, x_align, y_align, 0, n, 2, 2, space, false);
			}
		} break;
		case 3: {
			if (num >= 1000000000000L) {
				int n = (int) ((num / 1000000000000L) % 10000);
				Graph.DrawNum(img_num, x_align, y_align, 0, n, 2, 2, space, false);
			}
		} break;
		case 4: {
			if (num >= 10000000000000000L) {
				int n = (int) ((num / 10000000000000000L) % 10000);
				Graph.DrawNum(img_num, x_align, y_align, 0, n, 2, 2, space, false);
			}
		}
		}
	}

	public static void DrawMoney22HorzVirt(long num, int x, int y, int dy, int clp_w, int trans, int space, myImage unitImg, myImage moneyImg) {
		// Below 100000000 the value is drawn on one line. Otherwise it takes two rows dy apart,
		// the upper one at y - dy, both with spacing -2.
		if (num < 100000000) {
			DrawMoneyAndUnit(num, x, y, clp_w, trans, 1 | 2, space, unitImg, moneyImg);
			return;
		}

		// With trans 1 both rows are moved down by half of dy.
		if (trans == 1) {
			y += (dy >> 1);
		}

		if (num >= 10000000000000000L) { // 万万亿以上
			DrawMoneyAndUnit(num, x, y - dy, clp_w, trans, 8 | 16, -2, unitImg, moneyImg);
			DrawMoneyAndUnit(num, x, y, clp_w, trans, 2 | 4, -2, unitImg, moneyImg);
		} else { // 亿以上
			DrawMoneyAndUnit(num, x, y - dy, clp_w, trans, 4 | 8, -2, unitImg, moneyImg);
			DrawMoneyAndUnit(num, x, y, clp_w, trans, 1 | 2, -2, unitImg, moneyImg);
		}
	}

	// 按4位一组计数，超过 _unitCnt 组时只保留 _unitCnt 组单位
	public static void DrawMoneyLimitUnit(long num, int x_align, int y_align, int clp_w, int trans, int space, int unitType, int _unitCnt, boolean IsLowLevel, myImage unitImg, myImage moneyImg) {
		int cnt = ClbUtil.CountNumberByCnt(num, 10000);
		if (cnt <= _unitCnt) { // 数字组成小于等于 _unitCnt 组
			DrawMoneyAndUnit(num, x_align, y_align, clp_w, trans, 0xffffff, space, unitImg, moneyImg);
		} else {
			// 根据 cnt 和 _unitCnt 去掉小于_unitCnt 的更低级部分
			int unit_n = 0;
			// Builds a mask of _unitCnt adjacent bits. IsLowLevel keeps the highest groups,
			// otherwise the lowest are kept. For cnt 4 and _unitCnt 2 that gives 0b1100 or 0b0011.
			// The loop consumes _unitCnt.
			if (IsLowLevel) {
				for (int i = cnt - 1; _unitCnt > 0; --_unitCnt, --i) {
					unit_n |= (1 << i);
				}
			} else {
				for (int i = 0; _unitCnt > 0; --_unitCnt, ++i) {
					unit_n |= (1 << i);
				}
			}

			DrawMoneyAndUnit(num, x_align, y_align, clp_w, trans, unit_n, space, unitImg, moneyImg);
		}
	}

	// mode==0,画在一行
	// mode!=0,按4位数为一组竖向排列，每组间隔 dy
	public static void DrawMoneyVirtical(long num, int x_align, int y_align, int dy, int clp_w, int trans, int space, myImage unitImg, myImage moneyImg) {
		DrawMoneyVirtical(num, x_align, y_align, dy, clp_w, trans, space, unitImg, moneyImg, 0);
	}

	public static void DrawMoneyVirtical(long num, int x_align, int y_align, int dy, int clp_w, int trans, int space, myImage unitImg, myImage moneyImg, int mode) {
		if (mode == 0) {
			DrawMoneyAndUnit(num, x_align, y_align, clp_w, trans, 0xffff/*类型*/, space, unitImg, moneyImg);
		} else {
			int cnt = ClbUtil.CountNumberByCnt(num, 10000);

			int row_cnt = cnt;
			// A zero lowest group does not count as a row when deciding whether to move the
			// anchor.
			if (num % 10000 == 0) {
				row_cnt--;
			}

			if (row_cnt > 1) {
				// The anchor is shifted by the full height of cnt rows, and the result is read
				// back through cons.wrapInt_y.
				Graph.MoveAnchor_y(y_align, (cnt - 1) * dy, trans);
				y_align = cons.wrapInt_y;
			}

			// Rows go from the highest group down, each call passing only bit i and trans 1.
			for (int i = cnt - 1; i >= 0; --i) {
				DrawMoneyAndUnit(num, x_align, y_align, clp_w, 1, 1 << i, space, unitImg, moneyImg);
				y_align += dy;
			}
		}
	}

	/**
	 * Digits and the unit frame are measured together so MoveAnchor_x can place the pair within
	 * clp_w. The start position comes back through cons.wrapInt_x, and the unit frame is drawn
	 * right after the digits.
	 */
	public static void DrawCashMoney(int num, int x, int y, int clp_w, int pos, int space, int unit_n, myImage img_num) {
		 int num_w = Graph.GetNumberWidth(img_num, num, space, false);
		 Graph.MoveAnchor_x(x, myImage.getWidth_Image(img_num, unit_n) + num_w, clp_w);
		 int temp = cons.wrapInt_x;
		 Graph.DrawNum(img_num, temp, y, 0, num, 0, pos, space, false);
		 Graph.DrawImage(img_num, temp + num_w, y, unit_n, 0,0,0,pos,0,null);
	}

	public static void DrawCashMoney(float num, int x, int y, int clp_w, int pos, int space_n, int dis, int unit_n, myImage img_num) {
		// Whole values, including zero, go through the integer overload.
		if (num == 0) {
			DrawCashMoney((int)num,x,y,clp_w,pos,space_n,dis,img_num);
			return;
		}

		int num_n = (int) num;
		if (num - num_n == 0) {
			DrawCashMoney(num_n,x,y,clp_w,pos,space_n,dis,img_num);
			return;
		}

		String str = num + "";
		int idx = str.indexOf('.');
		// Float strings without a point, such as NaN or Infinity, also fall back to the integer
		// path.
		if (idx < 0) {
			DrawCashMoney(num_n,x,y,clp_w,pos,space_n,dis,img_num);
			return;
		}
		str = str.substring(++idx, str.length());
		// The digits after the point are parsed as one int. For 12.5 this draws 12 and 5 with a
		// 10-pixel gap between them, and the unit_n frame is drawn 4 pixels into that gap.
		int num_f = Integer.parseInt(str); // 小数点后面的数字
		int len_n = Graph.GetNumberWidth(img_num, num_n, space_n, false);
		int len_f = Graph.GetNumberWidth(img_num, num_f, space_n, false);
		int len = len_n + 10 + len_f;
		Graph.MoveAnchor_x(x, len, clp_w);
		int temp = cons.wrapInt_x;
		Graph.DrawNum(img_num, temp, y, 0, num_n, 0, pos, space_n, false);
		temp += len_n;
		Graph.DrawNum(img_num, temp + 10, y, 0, num_f, 0, pos, space_n, false);
		Graph.DrawImage(img_num, temp + 5 - 1, y, unit_n, dis, 0, 1, pos, 0,null);
	}

	// 画3色粗线
	public static void DrawLine3Color(int x, int y, int x2, int y2, int h_v, long color0, long color1, long color2) {
		// Three one-pixel lines, each shifted by one more pixel across the line's direction, form
		// a line three pixels thick, coloured color0 to color2.
		if (h_v == 0) { // 水平
			Graph.SetColor(color0);
			Graph.DrawLine(x, y, x2, y2);
			Graph.SetColor(color1);
			Graph.DrawLine(x, y + 1, x2, y2 + 1);
			Graph.SetColor(color2);
			Graph.DrawLine(x, y + 2, x2, y2 + 2);
		} else { // 垂直
			Graph.SetColor(color0);
			Graph.DrawLine(x, y, x2, y2);
			Graph.SetColor(color1);
			Graph.DrawLine(x + 1, y, x2 + 1, y2);
			Graph.SetColor(color2);
			Graph.DrawLine(x + 2, y, x2 + 2, y2);
		}
	}

	// 画分割线（横向）
	public static void DrawDivideLine_Horz(int x, int y, int w, long color_d, long color_l) {
		// Two adjacent one-pixel lines, color_d on the first row and color_l directly below it.
		Graph.SetColor(color_d);
		Graph.DrawLine(x, y, w + x, y);
		Graph.SetColor(color_l);
		Graph.DrawLine(x, y + 1, w + x, y + 1);
	}

	public static void DrawDivideLine_Virt(int x, int y, int h, long color_d, long color_l) {
		// Two adjacent one-pixel columns, color_d on the first and color_l directly to its right.
		Graph.SetColor(color_d);
		Graph.DrawLine(x, y, x, y + h);
		Graph.SetColor(color_l);
		Graph.DrawLine(x + 1, y, x + 1, y + h);
	}

	public static void DrawPageCornerDecorate(boolean tl, boolean tr, boolean bl, boolean br, myImage img, myImage img_rep, PixelOp pixel) {
		// Frame 0 of img is drawn at each selected screen corner. Only the placement arguments
		// differ per corner, with Graph.lcd_w and Graph.lcd_h used as the far edges.
		if (tl) Graph.DrawImage(img, 0, 0, 0, 0, 0, 0, 0, 0, pixel);
		if (tr) Graph.DrawImage(img, Graph.lcd_w, 0, 0, 0, 0, 2, 0, 1, pixel);
		if (bl) Graph.DrawImage(img, 0, Graph.lcd_h, 0, 0, 0, 0, 2, 2, pixel);
		if (br) Graph.DrawImage(img, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 2, 2, 6, pixel);
	}

}
