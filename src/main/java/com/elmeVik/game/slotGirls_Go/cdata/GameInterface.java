/*
 * The calls GameMain makes into the game it runs: file saving and loading by kind, setup and
 * resource loading, key and touch input, the frame update, painting, and chip changes.
 */
package com.elmeVik.game.slotGirls_Go.cdata;

/** A game that GameMain runs: Game_Rill9, the 3x3 slot. */
public interface GameInterface {
	void SetTouch(int param);
	int CheckButton(int buttonIndex, int key);
	boolean SaveFile(int kind, int param, int param2);
	boolean LoadFile(int kind, int param, int param2);
	boolean DeleteFile(int kind, int param, int param2);
	boolean Initialize(int param);
	boolean InitSetting(int param);
	boolean LoadResource(int param);
	boolean FreeResource(int param);
	boolean InputProcess(int key);
	boolean TouchDrag(int x, int y);
	boolean TouchClick(int x, int y);
	boolean TouchRelease(int x, int y);
	void Update();
	void Paint();
	void DrawEffect();
	void AddCurChip(long chip);
	void AddChipCount(long chip);
}
