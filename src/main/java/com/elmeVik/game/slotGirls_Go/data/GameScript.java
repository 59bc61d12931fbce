/*
 * Runs one scripted scene through SceneEventManage. Set resets the scene fields and frees all
 * character data. It then registers a SimpleSpeechObj built from the current character and line
 * fields. Each frame, KeyProcess forwards keys, Run updates the events and Draw paints them. When
 * SceneEventManage reports that no events are left, Run calls Free and returns 1 to signal that
 * the script is over.
 */
package com.elmeVik.game.slotGirls_Go.data;

import com.elmeVik.game.slotGirls_Go.TouchScreen;
import com.elmeVik.game.slotGirls_Go.cdata.Sound;
import com.elmeVik.game.slotGirls_Go.lib.Graph;

public class GameScript
{

    public GameScript()
    {
    }

    public void init()
    {
        scriptMode = 0;
    }

    public boolean Set(int scriptKind, int scriptParam1, int scriptParam2, int scriptParam3)
    {
        line_end = line_start = -1;
        script_kind = scriptKind;
        script_param = scriptParam1;
        script_param2 = scriptParam2;
        script_param3 = scriptParam3;
        tick = 0;
        scriptMode = 1;
        char_draw_kind = 0;
        scene_clip_x = 0;
        scene_clip_y = 0;
        scene_clip_width = Graph.lcd_w;
        scene_clip_height = Graph.lcd_h;
        scene_id = 0;
        scene_kind = 2;
        CharacterManager.FreeDataAllCharacter();
        SimpleSpeechObj pSpeechObj = new SimpleSpeechObj();
        // char_kind, char_dir and char_motion are not reset in Set, so the speech object gets
        // whatever values those fields held before this call.
        if(pSpeechObj.Load(0, char_kind, char_dir, line_start, line_end, char_motion, char_draw_kind, str_data))
        {
            SceneEventManage.AddObj(SceneEventManage.REG_EVT_KIND_SIMPLE_SPEECH, pSpeechObj);
            TouchScreen.SetFullScreen(0, 0);
            return true;
        } else
        {
            // On load failure nothing is registered, yet scriptMode has already been set to 1.
            return false;
        }
    }

    public boolean Free()
    {
        Sound.stop(10);
        scriptMode = 0;
        str_data = "";
        return true;
    }

    public boolean KeyProcess(int key)
    {
        if(key == 0)
        {
            return false;
        }
        // Keys are ignored for the first five ticks after Set. The return value tells the caller
        // whether the key was passed on.
        if(tick < 5)
        {
            return false;
        } else
        {
            SceneEventManage.KeyControl(key);
            return true;
        }
    }

    public int Run()
    {
        tick++;
        // SceneEventManage.Update returns the index of the last live event. That index is -1 once
        // every event has finished and been removed.
        if(SceneEventManage.Update() < 0)
        {
            Free();
            return 1;
        } else
        {
            return 0;
        }
    }

    public void Draw()
    {
        SceneEventManage.Paint();
    }

    public static final int STORYMODE_SCRIPT = 0;
    public static final int STORYMODE_GAME_EXPLAIN = 11;
    public int scriptMode;
    public int script_kind;
    public int script_param;
    public int script_param2;
    public int script_param3;
    public String str_data;
    public int tick;
    public int line_start;
    public int line_end;
    public int char_kind;
    public int char_dir;
    public int char_motion;
    public int char_draw_kind;
    public int scene_clip_x;
    public int scene_clip_y;
    public int scene_clip_width;
    public int scene_clip_height;
    public int scene_id;
    public int scene_kind;
    public String speechStr;
}
