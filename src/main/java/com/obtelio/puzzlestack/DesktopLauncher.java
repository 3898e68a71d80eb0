package com.obtelio.puzzlestack;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.obtelio.puzzlestack.Utils.Ayar;

/**
 * Desktop start: the game, or the shader test scene when given "shadertest".
 */
public class DesktopLauncher {
	/**
	 * Only an exact first argument "shadertest" opens the test scene; no argument or any other
	 * starts the game.
	 */
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("StackPuzzle");
		config.setWindowedMode(Ayar.appwidth, Ayar.appheight);
		// The same 4x multisampling that AndroidLauncher asks for.
		config.setBackBufferConfig(8, 8, 8, 8, 16, 0, 4);
		boolean shadertest = args.length > 0 && args[0].equals("shadertest");
		new Lwjgl3Application(shadertest ? new ShaderTest() : new StackPuzzle(), config);
	}
}
