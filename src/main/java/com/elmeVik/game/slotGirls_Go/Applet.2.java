package com.elmeVik.game.slotGirls_Go;

import android.os.Build;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.elmeVik.game.slotGirls_Go.cdata.Sound;
import com.elmeVik.game.slotGirls_Go.lib.CanvasData;
import com.elmeVik.game.slotGirls_Go.lib.ClbCanvas;
import com.elmeVik.game.slotGirls_Go.lib.ClbMath;
import com.elmeVik.game.slotGirls_Go.lib.ClbStack;
import com.elmeVik.game.slotGirls_Go.lib.ClbUserEventSystem;
import com.elmeVik.game.slotGirls_Go.lib.Graph;
import com.elmeVik.game.slotGirls_Go.lib.PixelOp;
import com.elmeVik.game.slotGirls_Go.lib.myImage;

import java.io.Serializable;

public class Applet extends SurfaceView implements SurfaceHolder.Callback, Serializable {

    public static ClbStack canvasStack;
    public static int storeCanvasStack;
    public static int[] storeCanvas_id = new int[3];
    public static int[] storeCanvas_persistPre = new int[3];
    public static int[] storeCanvas_oldScreenResFree = new int[3];
    public static int[] storeCanvas_param = new int[3];
    public static int screenShake_Virt = 0;
    public static int screenShake_Horz = 0;
    public static int move_tick = 0;
    public static int moveValue = 0;
    public static int moveParam = 0;
    public static int moveScreen;

    public static float screen_ratio_x;
    public static float screen_ratio_y;
    public static int tick = 0;


    /**
     * Raw touch coordinates are scaled into game space before use. Nothing is tracked unless a
     * touch is down and a touch area is selected (touchArea_value >= 0).
     */
    public static void pointerDraged(int x, int y) {
        if (TouchScreen.bTouch == true) {
            int pointX = (int) (x * screen_ratio_x);
            int pointY = (int) (y * screen_ratio_y);
            TouchScreen.pointerX = pointX;
            TouchScreen.pointerY = pointY;
            TouchScreen.dragLength = ClbMath.Distance2D(TouchScreen.dragX, TouchScreen.dragY, TouchScreen.pointerX, TouchScreen.pointerY);
            TouchScreen.dragVector.x = TouchScreen.pointerX - TouchScreen.dragX;
            TouchScreen.dragVector.y = TouchScreen.pointerY - TouchScreen.dragY;
            ClbMath.NormalVector2D_fast(TouchScreen.dragVector);
            TouchScreen.dragAngle = ClbMath.VectorToDegree(TouchScreen.dragVector);
            if (TouchScreen.touchArea_count > 0) {
                if (TouchScreen.touchArea_value >= 0) {
                    TouchScreen.dragTime = 50;
                    // Adds only the movement since the previous drag event, then stores this point
                    // as the new reference. touchDragMove therefore accumulates the area's total
                    // drag.
                    TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragMove.x += pointX - TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragBefore.x;
                    TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragMove.y += pointY - TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragBefore.y;
                    TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragBefore.x = pointX;
                    TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragBefore.y = pointY;
                    // Unit direction times length gives the offset from the drag start: moving
                    // from (10,10) to (13,14) yields roughly (3,4).
                    TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragVec.x = TouchScreen.dragVector.x * TouchScreen.dragLength;
                    TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragVec.y = TouchScreen.dragVector.y * TouchScreen.dragLength;
                    ClbCanvas canvas = getActiveCanvasPtr();
                    if (canvas != null) {
                        canvas.TouchDrag(TouchScreen.pointerX, TouchScreen.pointerY);
                    }
                }
            }
        }
    }

    /**
     * Per-frame driver, in this order: touch, pending user events, input, update, shared state,
     * countdowns, drawing, sound. When the stack is empty, nothing after the event check runs and
     * no frame is drawn.
     */
    public static void RefreshCB() {
        tick++;
        move_tick++;
        // Wraps the counter long before int overflow. Negative values set by ChangeMoveTick count
        // up toward 0 here, one per frame.
        if (move_tick >= 100000000) {
            move_tick = 0;
        }
        TouchScreen.TouchProcess(0);
        ClbCanvas canvas;
        // The event check runs whenever the count is zero or more.
        if (ClbUserEventSystem.getUserEventCount() > -1) {
            onEventCheck();
        }
        canvas = getActiveCanvasPtr();
        if (canvas != null) {
            // Exceptions from input and update are swallowed, so the rest of the frame still runs.
            try {
                canvas.inputProcess();
            } catch (Exception ex) {
            }
            try {
                canvas.update();
            } catch (Exception ex) {
            }
            UpdateGameGlobal();
            UpdateNoticeString();
            UpdateEffectList();

            // Shake amounts double as frame countdowns and stop at 0.
            if (screenShake_Virt > 0) {
                screenShake_Virt--;
            }
            if (screenShake_Horz > 0) {
                screenShake_Horz--;
            }
            TouchScreen.Update();
            updateDisplay();
            Sound.SoundControl();
        }
    }

    public static void updateDisplay() {
        CanvasData data;
        int i, count;
        count = canvasStack.GetCount();
        i = count - 1;
        // walk down while the top canvas is alive; stop at once if it is not
        while (i >= 0) {
            data = (CanvasData) canvasStack.Peek();
            if (data.canvas == null) {
                break;
            }
            i--;
        }
        try {
            // ********* draw display ***********
            if (Build.VERSION.SDK_INT >= 26) {
                Graph.surfaceCanvas = Graph.surface.lockHardwareCanvas();
            } else {
                Graph.surfaceCanvas = Graph.surface.lockCanvas();
            }
            Graph.gg = Graph.surfaceCanvas;
            // The canvas object's lock is held for the whole frame. Graph.gg points at the same
            // canvas, so the draw helpers write to it.
            synchronized (Graph.surfaceCanvas) {
                // Painting restarts one slot above where the walk stopped and runs bottom to top,
                // so upper screens overdraw lower ones. The walk only peeks at the top entry. With
                // three live entries, i ends at -1 and slots 0, 1 and 2 are painted. If the top
                // entry has no canvas, no stack entry is painted and only the shared layers below
                // are drawn.
                for (i++; i < count; i++) {
                    data = (CanvasData) canvasStack.PeekIndex(i);
                    if (data.canvas != null) {
                        Graph.ResetClip();
                        data.canvas.paint(data);
                    }
                }
                // 画面共通描画
                Graph.ResetClip();
                PaintGameGlobal();
                TouchScreen.Draw();
                // イベント用の画像
                DrawEffectList();
                // 文字列表示
                DrawNoticeString();
            }
        } finally {
            // Runs even when locking the surface or a paint throws, so this step is reached on
            // every call.
            SCREEN_UPDATE();
        }
    }

    public static ClbCanvas getActiveCanvasPtr() {
        if (!canvasStack.Empty()) {
            CanvasData teamp_canvasStack = (CanvasData) canvasStack.Peek();
            return teamp_canvasStack.canvas;
        }
        return null;
    }

    public static int getActiveCanvasId() {
        if (!canvasStack.Empty()) {
            CanvasData teamp_canvasStack = (CanvasData) canvasStack.Peek();
            return teamp_canvasStack.id;
        }
        return -1;
    }

    /**
     * topIndex is the top slot, so a value below 1 means fewer than two entries and no screen
     * under the active one.
     */
    public static ClbCanvas getBackCanvasPtr() {
        if (canvasStack.topIndex < 1) {
            return null;
        }
        CanvasData teamp_canvasStack = (CanvasData) canvasStack.PeekIndex(canvasStack.topIndex - 1);
        return teamp_canvasStack.canvas;
    }

    public static int getBackCanvasId() {
        if (canvasStack.topIndex < 1) {
            return -1;
        }
        CanvasData teamp_canvasStack = (CanvasData) canvasStack.PeekIndex(canvasStack.topIndex - 1);
        return teamp_canvasStack.id;
    }

    ////////////////////////////////////////////////////////////////////////////
    public static void popCanvasStack() {
        popCanvasStack(true);
    }

    public static void popCanvasStack(boolean isFreeResource) {
        CanvasData data = (CanvasData) canvasStack.Pop();
        if (data != null) {
            if (isFreeResource && data.canvas != null) {
                data.canvas.freeResource(data.id, 0);
            }
            data.canvas = null;
            // Clears the array slot above the new top so the stack keeps no reference to the
            // popped entry.
            canvasStack.items[canvasStack.topIndex + 1] = null;
        }
        ClbCanvas tempCanvas = getActiveCanvasPtr();
        if (tempCanvas != null) {
            // The screen now on top gets its touch setup reset.
            tempCanvas.TouchSetting(0, 0);
        }
    }

    public static void popCanvasStackAll() {
        // topIndex -1 means the stack is empty.
        while (canvasStack.topIndex > -1) {
            popCanvasStack(true);
        }
    }

    ////////////////////////////////////////////
    public static void postScreenBack() {
        ClbUserEventSystem.sendUserEvent(110, 0, 0, 0, 0, 1, null);
        KeyPressReset();
    }

    public static void postScreenBackDirect() {
        screenChange(0, 0, 0, 0, 110);
        KeyPressReset();
    }

    public static void postScreenPush(int toCanvasId, int persistPre, int oldScreenResFree, int param) {
        ClbUserEventSystem.sendUserEvent(111, toCanvasId, persistPre, oldScreenResFree, param, 1, null);
        KeyPressReset();
    }

    public static void postScreenChange(int toCanvasId, int persistPre, int oldScreenResFree, int param) {
        ClbUserEventSystem.sendUserEvent(112, toCanvasId, persistPre, oldScreenResFree, param, 1, null);
        KeyPressReset();
    }

    public static void postScriptScreenPush(int toCanvasId, int persistPre, int oldScreenResFree, int param) {
        ClbUserEventSystem.sendUserEvent(115, toCanvasId, persistPre, oldScreenResFree, param, 1, null);
        KeyPressReset();
    }

    public static void postScriptScreenChange(int toCanvasId, int persistPre, int oldScreenResFree, int param) {
        ClbUserEventSystem.sendUserEvent(116, toCanvasId, persistPre, oldScreenResFree, param, 1, null);
        KeyPressReset();
    }

    public static void postSendEvent(int evt, int p1, int p2, int p3, int p4, Object obj) {
        ClbUserEventSystem.sendUserEvent(evt, p1, p2, p3, p4, 1, obj);
    }

    public static void postCloseApplet() {
        ClbUserEventSystem.sendUserEvent(106, 0, 0, 0, 0, 1, null);
        KeyPressReset();
    }

    //////////////////////////////////////////////
    // pending screen change
    public static int changeScreen_Id;
    public static int changeScreen_persistPre;
    public static int changeScreen_oldScreenResFree;
    public static int changeScreen_param;
    public static int changeScreen_event;

    /**
     * Fixed store of up to three pending screens, with the topmost at storeCanvasStack (-1 when
     * emptied by popStoreCanvasStackAll). Pushes beyond index 2 are dropped silently.
     */
    public static void storeScreenPush(int id, int persistPre, int oldScreenResFree, int param) {
        if (storeCanvasStack < 2) {
            storeCanvasStack++;
            storeCanvas_id[storeCanvasStack] = id;
            storeCanvas_param[storeCanvasStack] = param;
            storeCanvas_persistPre[storeCanvasStack] = persistPre;
            storeCanvas_oldScreenResFree[storeCanvasStack] = oldScreenResFree;
        }
    }

    /**
     * Posts the most recently stored screen as a script push (event 115) and removes it. Does
     * nothing when the store is empty.
     */
    public static void postStoreScreenPush() {
        if (storeCanvasStack >= 0) {
            postScriptScreenPush(storeCanvas_id[storeCanvasStack], storeCanvas_persistPre[storeCanvasStack], storeCanvas_oldScreenResFree[storeCanvasStack], storeCanvas_param[storeCanvasStack]);
            storeCanvasStack--;
        }
    }

    public static void popStoreCanvasStack() {
        if (storeCanvasStack >= 0) {
            storeCanvasStack--;
        }
    }

    public static void popStoreCanvasStackAll() {
        {
            storeCanvasStack = -1;
        }
    }
    ///////////////////////////////////////////

    public static CanvasData new_CanvasData(int id, int param, ClbCanvas canvas) {
        return new CanvasData(id, param, canvas);
    }

    public static void delete_CanvasData(CanvasData data) {
        if (data.canvas != null) {
            data.canvas.freeResource(data.id, 0);
        }
    }

    public static CanvasData makeCanvasData(int id, int oldScreenResFree, int param) {
        CanvasData data = new_CanvasData(id, param, screenMake(id, oldScreenResFree, param));
        return data;
    }

    /**
     * Back and push are deferred. The pending change is recorded and the active screen is put in
     * run state 2 with a fade; updateChangeScreen applies the change later. With no active screen,
     * the change happens at once.
     */
    public static void screenBack() {
        changeScreen_event = 110;
        ClbCanvas tempCanvas = getActiveCanvasPtr();
        if (tempCanvas != null) {
            tempCanvas.changeRunState(2);
            SetPageFadeInOut(tempCanvas, 2);
        } else {
            screenChange(0, 0, 0, 0, 110);
        }
    }

    public static void screenPush(int id, int persistPre, int oldScreenResFree, int param) {
        changeScreen_Id = id;
        changeScreen_persistPre = persistPre;
        changeScreen_oldScreenResFree = oldScreenResFree;
        changeScreen_param = param;
        changeScreen_event = 111;
        ClbCanvas tempCanvas = getActiveCanvasPtr();
        if (tempCanvas != null) {
            tempCanvas.changeRunState(2);
            SetPageFadeInOut(tempCanvas, 2);
        } else {
            screenChange(id, persistPre, oldScreenResFree, param, 111);
        }
    }

    public static void updateChangeScreen() {
        screenChange(changeScreen_Id, changeScreen_persistPre, changeScreen_oldScreenResFree, changeScreen_param, changeScreen_event);
    }

    /**
     * Event 110 pops the top screen and wakes the one below it (runState 0, runState_tick 10). Any
     * other event pushes id, first unwinding to an existing entry with that id.
     */
    public static void screenChange(int id, int persistPre, int oldScreenResFree, int param, int event) {
        if (event == 110) {
            CanvasData data;
            if (!canvasStack.Empty()) {
                popCanvasStack(true);
            }
            if (!canvasStack.Empty()) {
                data = (CanvasData) canvasStack.Peek();
                data.canvas.runState = 0;
                data.canvas.runState_tick = 10;
            }
            return;
        }
        int i, count;
        count = canvasStack.GetCount() - 1;
        CanvasData teamp_canvasStack = null;

        // Searches from the top for an entry with this id. If one is found, every entry above it
        // is popped and freed, leaving it on top.
        for (i = count; i >= 0; --i) {
            if (((CanvasData) canvasStack.PeekIndex(i)).id == id) {
                // drop the screens above the one with this id
                for (; ; ) {
                    teamp_canvasStack = (CanvasData) canvasStack.Peek();
                    if (teamp_canvasStack.id != id) {
                        popCanvasStack(true);
                    } else {
                        break;
                    }
                }
                break;
            }
        }
        // A found entry whose canvas was freed earlier is rebuilt in place, with oldScreenResFree
        // passed as 1, and nothing new is pushed. If its canvas still exists, the code goes on and
        // pushes another entry with the same id.
        if (teamp_canvasStack != null && teamp_canvasStack.canvas == null) {
            teamp_canvasStack.canvas = screenMake(id, 1, param);
            return;
        }
        // When bit 0 of persistPre is clear, the current top is popped and freed, so the new
        // screen replaces it. When it is set, the top stays beneath the new screen. It is either
        // freed with its canvas nulled when oldScreenResFree > 0 (rebuilt later by the path above)
        // or just set to run state 0.
        if ((persistPre & 0x01) != 1) {
            if (!canvasStack.Empty()) {
                popCanvasStack(true);
            }
        } else {
            teamp_canvasStack = (CanvasData) canvasStack.Peek();
            if (teamp_canvasStack != null) {
                if (teamp_canvasStack.canvas != null) {
                    if (oldScreenResFree > 0) {
                        teamp_canvasStack.canvas.changeRunState(0);
                        teamp_canvasStack.canvas.freeResource(teamp_canvasStack.id, 0);
                        teamp_canvasStack.canvas = null;
                    } else {
                        teamp_canvasStack.canvas.runState = 0;
                    }
                }
            }
        }
        CanvasData temp;
        temp = makeCanvasData(id, oldScreenResFree, param);
        if (temp != null) {
            canvasStack.Push(temp);
        } else {
            teamp_canvasStack = (CanvasData) canvasStack.Peek();
            if (teamp_canvasStack != null) {
                teamp_canvasStack.canvas = screenMake(teamp_canvasStack.id, teamp_canvasStack.canvas == null ? 1 : 0, param);
            }
        }
    }

    ///////////////////////////////////////////
    public static int noticeStringCount = 0;
    public static String noticeString[] = new String[5];
    public static int noticeStringTick[] = new int[5];
    public static byte noticeStringSize[] = new byte[5];

    public static void AddNoticeString(String str) {
        AddNoticeString(str, 3);
    }

    /**
     * At most five notices are held; further ones are dropped. The default is size 3 for 90
     * frames.
     */
    public static void AddNoticeString(String str, int size) {
        if (noticeStringCount >= 5) {
            return;
        }
        noticeString[noticeStringCount] = str;
        noticeStringSize[noticeStringCount] = (byte) size;
        noticeStringTick[noticeStringCount] = 90;
        noticeStringCount++;
    }

    public static void AddNoticeString(String str, int size, int tick) {
        if (noticeStringCount >= 5) {
            return;
        }
        noticeString[noticeStringCount] = str;
        noticeStringSize[noticeStringCount] = (byte) size;
        noticeStringTick[noticeStringCount] = tick;
        noticeStringCount++;
    }

    public static void UpdateNoticeString() {
        for (int i = 0; i < noticeStringCount; i++) {
            noticeStringTick[i]--;
            if (noticeStringTick[i] <= 0) {
                // Removal moves the last entry into slot i and retries that slot, so every entry
                // still ticks once per call. Notice order is not kept.
                noticeStringCount--;
                noticeString[i] = noticeString[noticeStringCount];
                noticeStringSize[i] = noticeStringSize[noticeStringCount];
                noticeStringTick[i] = noticeStringTick[noticeStringCount];
                i--;
            }
        }
    }

    //////////////////////////////////////////////
    public static void ChangeMoveTick(int tick, int moveType) {
        ChangeMoveTick(tick, moveType, 0, true);
    }

    public static void ChangeMoveTick(int tick, int moveType, int param) {
        ChangeMoveTick(tick, moveType, param, true);
    }

    public static void ChangeMoveTick(int tick, int moveType, boolean playVar) {
        ChangeMoveTick(tick, moveType, 0, playVar);
    }

    /**
     * The active screen id is recorded so the screenId overloads animate only that screen. Move
     * type 17 plays sound effect 2; every other type plays effect 4.
     */
    public static void ChangeMoveTick(int tick, int moveType, int param, boolean playVar) {
        move_tick = tick;
        moveValue = moveType;
        moveParam = param;
        moveScreen = getActiveCanvasId();
        if (playVar) {
            if (moveType == 17) {
                Sound.SetEf(2, 1);
            } else {
                Sound.SetEf(4, 1);
            }
        }
    }


    public static void DrawImageScaleByMoveTick(myImage img1, int src_x, int src_y, int src_w, int src_h, int xrevise, int yrevise, int dest_x, int dest_y, PixelOp cmplate, int params, int scale_a, int scale_b, int screenId, int ani) {
        if (moveScreen == screenId) {
            DrawImageScaleByMoveTick(img1, src_x, src_y, src_w, src_h, xrevise, yrevise, dest_x, dest_y, cmplate, params, scale_a, scale_b, ani);
        } else {
            Graph.DrawImage(img1, src_x, src_y, src_w, src_h, xrevise, yrevise, dest_x, dest_y, cmplate);
        }
    }

    public static void DrawImageScaleByMoveTick(myImage img1, int src_x, int src_y, int src_w, int src_h, int xrevise, int yrevise, int dest_x, int dest_y, PixelOp cmplate, int params, int scale_a, int scale_b, int ani) {
        // Animates only while move_tick is negative, the move type matches params, and scale_a
        // equals scale_b; otherwise the plain image is drawn. Unary minus binds before the shift,
        // so -move_tick << 1 is twice the remaining ticks. At move_tick -20, cases 0-2 give 140
        // and cases 3-5 give 60, and both reach 100 at 0.
        if (move_tick < 0 && moveValue == params && scale_a == scale_b) {
            switch (ani) {
                case 0:
                    Graph.DrawImageScale(img1, src_x, src_y, src_w, src_h, xrevise, 100 + (-move_tick << 1), 100 + (-move_tick << 1), yrevise, dest_x, dest_y, 0, cmplate);
                    break;
                case 1:
                    Graph.DrawImageScale(img1, src_x, src_y, src_w, src_h, xrevise, 100 + (-move_tick << 1), 100, yrevise, dest_x, dest_y, 0, cmplate);
                    break;
                case 2:
                    Graph.DrawImageScale(img1, src_x, src_y, src_w, src_h, xrevise, 100, 100 + (-move_tick << 1), yrevise, dest_x, dest_y, 0, cmplate);
                    break;
                case 3:
                    Graph.DrawImageScale(img1, src_x, src_y, src_w, src_h, xrevise, 100 + (move_tick << 1), 100 + (move_tick << 1), yrevise, dest_x, dest_y, 0, cmplate);
                    break;
                case 4:
                    Graph.DrawImageScale(img1, src_x, src_y, src_w, src_h, xrevise, 100 + (move_tick << 1), 100, yrevise, dest_x, dest_y, 0, cmplate);
                    break;
                case 5:
                    Graph.DrawImageScale(img1, src_x, src_y, src_w, src_h, xrevise, 100, 100 + (move_tick << 1), yrevise, dest_x, dest_y, 0, cmplate);
                    break;
                case 6:
                    // Cases 6-9 slide the source rectangle by two per remaining tick. Cases 10 and
                    // 12 turn the angle by the same amount.
                    Graph.DrawImage(img1, src_x + (move_tick << 1), src_y, src_w, src_h, xrevise, yrevise, dest_x, dest_y, cmplate);
                    break;
                case 7:
                    Graph.DrawImage(img1, src_x + (-move_tick << 1), src_y, src_w, src_h, xrevise, yrevise, dest_x, dest_y, cmplate);
                    break;
                case 8:
                    Graph.DrawImage(img1, src_x, src_y + (move_tick << 1), src_w, src_h, xrevise, yrevise, dest_x, dest_y, cmplate);
                    break;
                case 9:
                    Graph.DrawImage(img1, src_x, src_y + (-move_tick << 1), src_w, src_h, xrevise, yrevise, dest_x, dest_y, cmplate);
                    break;
                case 10:
                    Graph.DrawImageRotate(img1, src_x, src_y, src_w, src_h, xrevise, yrevise, dest_x, -move_tick << 1, dest_y, 0, cmplate);
                    break;
                case 12:
                    Graph.DrawImageRotate(img1, src_x, src_y, src_w, src_h, xrevise, yrevise, dest_x, move_tick << 1, dest_y, 0, cmplate);
                    break;
                // Any other ani value, 11 included, draws nothing while the animation runs.
                default:
                    break;
            }
        } else {
            Graph.DrawImage(img1, src_x, src_y, src_w, src_h, xrevise, yrevise, dest_x, dest_y, cmplate);
        }
    }

    public static void DrawImageScaleByValue(myImage img1, int src_x, int src_y, int src_w, int src_h, int xrevise, int yrevise, int dest_x, int dest_y, PixelOp cmplate, int params, int scale_a, int scale_b, int ani, int screenId, int toward) {
        if (moveScreen == screenId) {
            DrawImageScaleByValue(img1, src_x, src_y, src_w, src_h, xrevise, yrevise, dest_x, dest_y, cmplate, params, scale_a, scale_b, ani, toward);
        } else {
            Graph.DrawImage(img1, src_x, src_y, src_w, src_h, xrevise, yrevise, dest_x, dest_y, cmplate);
        }
    }

}
