/*
 * Checks, under Robolectric with the app's assets, that LanguageGlobal.InitSetting fills the
 * string tables its callers read, for language 0 and then language 1. On each pass it sets
 * Applet.assetM and Applet.language before InitSetting, then checks minimum table lengths, the
 * format placeholders, and two text files read through ClbLoader.
 */
package com.elmeVik.game.slotGirls_Go.game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elmeVik.game.slotGirls_Go.Applet;
import com.elmeVik.game.slotGirls_Go.canvas.data.View_Works;
import com.elmeVik.game.slotGirls_Go.data.CharacterManager;
import com.elmeVik.game.slotGirls_Go.lib.ClbLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageGlobalTest {
	/**
	 * Fails unless the table has at least the given number of entries and none of the first ones
	 * is null; entries past that count are not checked, so a longer table still passes.
	 */
	static void atLeast(String[] table, int lines) {
		assertTrue(table.length >= lines);
		for (int i = 0; i < lines; i++) assertTrue(table[i] != null);
	}

	@Test
	public void initSettingLoadsEveryTableForItsCallersInBothLanguages() {
		// InitSetting loads its tables from these assets, so they must be set first.
		Applet.assetM = RuntimeEnvironment.getApplication().getAssets();
		for (int language = 0; language < 2; language++) {
			// Applet.language selects which language InitSetting loads, so every check below runs
			// once per language.
			Applet.language = language;
			LanguageGlobal.InitSetting();
			atLeast(LanguageGlobal.STR_SRC_NET, 13);
			atLeast(LanguageGlobal.STR_SRC_WORD, 30);
			atLeast(LanguageGlobal.STR_SRC_CODE, 2);
			atLeast(Game_Popup.warnString, 11);
			atLeast(LanguageGlobal.STR_SRC_ETC, 21);
			atLeast(LanguageGlobal.STR_SRC_ETC_2, 36);
			atLeast(CharacterManager.chara_name, 85);
			atLeast(CharacterManager.chara_job, 85);
			atLeast(CharacterManager.womanSpeech, 216);
			atLeast(LanguageGlobal.STR_SRC_MAINMENU, 4);
			atLeast(LanguageGlobal.STR_SRC_GIFT_FROM, 8);
			atLeast(View_Works.worksQuestName, 2);
			atLeast(View_Works.worksQuestNumberName, 2);
			atLeast(LanguageGlobal.STR_SRC_SAVE_GAME, 8);
			atLeast(LanguageGlobal.STR_SRC_COUPON, 14);
			atLeast(LanguageGlobal.STR_SRC_AGREE, 5);

			// each placeholder takes what its caller formats into it
			String[] w = Game_Popup.warnString;
			// String.format throws when a placeholder does not fit its argument's type, so these
			// lines also check each placeholder's type, not only that the value appears.
			assertTrue(String.format(w[2], 5123L).contains("5123"));
			assertTrue(String.format(w[3], 5123L, 2, 10246L).matches("(?s).*5123.*2.*10246.*"));
			// The expected text differs by language: 0.99f must appear as something containing "1"
			// in language 0 and as "0.99" in language 1.
			assertTrue(String.format(w[5], 0.99f).contains(language == 0 ? "1" : "0.99"));
			assertTrue(String.format(w[6], "ABC").contains("ABC"));
			assertTrue(String.format(w[8], "ABC").contains("ABC"));
			assertTrue(String.format(SkillBox.SKILL_ERROR_STR[0], "ABC", 17).matches("(?s).*ABC.*17.*"));
			// With 50 as the second argument, its digits also sit inside "50000", so this line
			// cannot show the second argument is used; the next line uses 77 for that.
			assertTrue(String.format(LanguageGlobal.STR_SRC_CODE[0], 50000L, 50L).matches(".*50000.*|.*50.*50000.*"));
			assertTrue(String.format(LanguageGlobal.STR_SRC_CODE[0], 50000L, 77L).contains("77"));
			assertTrue(String.format(LanguageGlobal.STR_SRC_ETC_2[9], 3).contains("3"));
			assertTrue(String.format(LanguageGlobal.STR_SRC_ETC_2[10], 3).contains("3"));
			assertTrue(String.format(LanguageGlobal.STR_SRC_ETC_2[11], "ABC").contains("ABC"));
			assertTrue(String.format(View_Works.worksQuestNumberName[1], 3).contains("3"));
			// The first argument is passed as a short, so its placeholder must accept a short.
			assertTrue(String.format(LanguageGlobal.STR_SRC_SAVE_GAME[4], (short) 3, 12345L).matches(".*3.*12345.*"));

			// Only the terms file passes '#' as a fourth argument, and its result must contain no
			// '#'; both texts must be longer than 50 characters and span several lines.
			String prologue = ClbLoader.openStringFile(202, -1, 0);
			String terms = ClbLoader.openStringFile(412, -1, 0, '#');
			assertTrue(prologue.length() > 50 && prologue.contains("\n"));
			assertTrue(terms.length() > 50 && terms.contains("\n"));
			assertFalse(terms.contains("#"));
		}
	}
}
