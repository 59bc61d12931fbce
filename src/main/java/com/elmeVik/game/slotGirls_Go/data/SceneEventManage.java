/*
 * Keeps a static registry of up to ten active scene events in parallel arrays: speech scenes,
 * animation containers and simple speech objects. eventCnt is the index of the last live entry, so
 * init must set it to -1 before anything is added. Each frame, callers route keys through
 * KeyControl, advance events with Update and draw them with Paint. An entry that reports it has
 * finished during update or paint is freed and removed in place. Update returns the last remaining
 * index, which is -1 once the registry is empty.
 */
package com.elmeVik.game.slotGirls_Go.data;

import com.elmeVik.game.slotGirls_Go.Applet;
import com.elmeVik.game.slotGirls_Go.cons;
import com.elmeVik.game.slotGirls_Go.lib.AniContainer;
import com.elmeVik.game.slotGirls_Go.lib.ClbLoader;
import com.elmeVik.game.slotGirls_Go.lib.KeyAniManager;

public class SceneEventManage
{

    public SceneEventManage()
    {
    }

    public static void init()
    {
        eventCnt = -1;
    }

    public static int AddLoad(int kind, int param)
    {
        // A failed load registers nothing and returns 0. Kinds other than speech and animation
        // also register nothing, yet return 1.
        if(kind == REG_EVT_KIND_SPEECH)
        {
            SceneSpeech pSceneSpeech = new SceneSpeech();
            if(!pSceneSpeech.LoadBinary(param))
            {
                return 0;
            }
            eventCnt += 1;
            event_kind[eventCnt] = kind;
            event_obj[eventCnt] = pSceneSpeech;
        } else
        if(kind == REG_EVT_KIND_ANI)
        {
            AniContainer pAniContainer = ClbLoader.CreateAniContainer(param);
            if(pAniContainer == null)
            {
                return 0;
            }
            eventCnt += 1;
            event_kind[eventCnt] = kind;
            event_obj[eventCnt] = pAniContainer;
        }
        return 1;
    }

    public static void AddObj(int _kind, Object _obj)
    {
        // There is no capacity check here: an eleventh live entry indexes past the arrays and
        // throws ArrayIndexOutOfBoundsException.
        eventCnt += 1;
        event_kind[eventCnt] = _kind;
        event_obj[eventCnt] = _obj;
    }

    public static boolean DeleteIndex(int idx)
    {
        // Only the upper bound is checked. The object is freed according to its kind before the
        // arrays are shifted.
        if(idx > eventCnt)
        {
            return false;
        }
        if(event_kind[idx] == REG_EVT_KIND_ANI)
        {
            cons.SAFE_DELETE_ANICONTAINER((AniContainer)event_obj[idx]);
            event_obj[idx] = null;
        } else
        if(event_kind[idx] == REG_EVT_KIND_SPEECH)
        {
            ((SceneSpeech)event_obj[idx]).Free(true);
            event_obj[idx] = null;
        } else
        if(event_kind[idx] == REG_EVT_KIND_SIMPLE_SPEECH)
        {
            ((SimpleSpeechObj)event_obj[idx]).Free();
            event_obj[idx] = null;
        }
        // shift the following entries down by one slot
        if(idx < eventCnt)
        {
            int srcIdx = idx + 1;
            System.arraycopy(event_kind, srcIdx, event_kind, idx, eventCnt - idx);
            System.arraycopy(event_param1, srcIdx, event_param1, idx, eventCnt - idx);
            System.arraycopy(event_param2, srcIdx, event_param2, idx, eventCnt - idx);
            System.arraycopy(event_obj, srcIdx, event_obj, idx, eventCnt - idx);
        }
        // For example, eventCnt 3 with idx 1 copies slots 2 and 3 down to 1 and 2. The old last
        // slot still holds a duplicate reference, which is cleared here.
        event_obj[eventCnt] = null;
        eventCnt--;
        return true;
    }

    public static void DeleteAll()
    {
        // Deleting from the end means no entries have to shift on each call.
        for(int i = eventCnt; i >= 0; i--)
        {
            DeleteIndex(i);
        }

    }

    public static int KeyControl(int keyPressed)
    {
        for(int i = 0; i <= eventCnt; i++)
        {
            if(event_obj[i] == null)
            {
                continue;
            }
            if(event_kind[i] == REG_EVT_KIND_ANI)
            {
                continue;
            }
            // Any kind that is neither animation nor speech is cast to SimpleSpeechObj.
            if(event_kind[i] == REG_EVT_KIND_SPEECH)
            {
                ((SceneSpeech)event_obj[i]).KeyControl(keyPressed);
                continue;
            } else
            {
                ((SimpleSpeechObj)event_obj[i]).KeyControl(keyPressed);
            }
        }

        return 0;
    }

    public static int Update()
    {
        for(int i = 0; i <= eventCnt; i++)
        {
            if(event_obj[i] == null)
            {
                continue;
            }
            if(event_kind[i] == REG_EVT_KIND_ANI)
            {
                int aniState = AniContainer.Update((AniContainer)event_obj[i]);
                // An animation finishes when AniContainer.Update returns a positive value. Both
                // kinds of speech object finish when Run returns a negative value.
                if(aniState <= 0)
                {
                    continue;
                }
                // After the removal, the next entry has shifted into slot i, so i is stepped back
                // to visit it.
                DeleteIndex(i);
                i--;
                continue;
            }
            if(event_kind[i] == REG_EVT_KIND_SPEECH)
            {
                int state = ((SceneSpeech)event_obj[i]).Run();
                if(state >= 0)
                {
                    continue;
                }
                DeleteIndex(i);
                i--;
                continue;
            }
            int state = ((SimpleSpeechObj)event_obj[i]).Run();
            if(state < 0)
            {
                DeleteIndex(i);
                i--;
            }
        }

        // GameScript treats a negative return as the end of the scene.
        return eventCnt;
    }

    public static void Paint()
    {
        for(int i = 0; i <= eventCnt; i++)
        {
            if(event_obj[i] == null)
            {
                continue;
            }
            if(event_kind[i] == REG_EVT_KIND_ANI)
            {
                // event_param1 and event_param2 are passed to the painter. A positive paint state
                // removes the animation during drawing, with the same step back as in Update.
                int state = KeyAniManager.Paint_OP_Container_Ani((AniContainer)event_obj[i], ((AniContainer)event_obj[i]).tick, event_param1[i], event_param2[i], 0, 100, 100, 0, 0, 0, 0, 0L);
                if(state <= 0)
                {
                    continue;
                }
                DeleteIndex(i);
                i--;
                continue;
            }
            if(event_kind[i] == REG_EVT_KIND_SPEECH)
            {
                // Applet.script is pointed at this speech object before it draws.
                Applet.script.SetCurFileSpeechObj((SceneSpeech)event_obj[i]);
                ((SceneSpeech)event_obj[i]).Draw();
                continue;
            }
            ((SimpleSpeechObj)event_obj[i]).Draw();
        }

    }

    public static final int REG_EVT_KIND_SPEECH = 0;
    public static final int REG_EVT_KIND_ANI = 1;
    public static final int REG_EVT_KIND_SIMPLE_SPEECH = 2;
    public static final int REG_EVENT_MAXNUM = 10;
    public static int eventCnt;
    public static int event_kind[] = new int[REG_EVENT_MAXNUM];
    public static int event_param1[] = new int[REG_EVENT_MAXNUM];
    public static int event_param2[] = new int[REG_EVENT_MAXNUM];
    public static Object event_obj[] = new Object[REG_EVENT_MAXNUM];
}
