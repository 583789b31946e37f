/*
 * Turns keyboard, touch and gamepad events into named action flags in the static
 * GameScreen.controlFlags map, and into menu navigation calls on whichever ButtonMenu is showing.
 * Key codes are looked up against controlMap, which holds one code per action and is read from
 * preferences at start-up. Gamepad buttons, axes and POV hats are packed into synthetic key codes
 * by toKeyCode and sent through keyDown/keyUp, so a pad input can be bound like a key. On touch
 * screens, two virtual sticks track their own pointers and virtualJoystickCheck turns each stick's
 * offset into flag values.
 */
package Controller;

import Screens.ButtonMenu;
import Screens.GameScreen;
import Screens.IntroCutscene;
import Screens.LevelCompleteScreen;
import Screens.LoadingScreen;
import Screens.OptionsScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.controllers.ControllerListener;
import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.controllers.PovDirection;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

import net.telrerex.amygdala.Amygdala;

public class InputHandler extends InputListener implements
		InputProcessor, ControllerListener {
	/**
	 * Full deflection of a virtual stick, in camera units; a horizontal offset of this size or
	 * more gives a flag of 1.0.
	 */
	private static final float DRAG_SENSITIVITY = 6.5f;
	/**
	 * Also used as the dead zone for gamepad axes and for the virtual sticks' horizontal input.
	 */
	public static final float JOY_TRIGGER_SENSITIVITY = 0.5f;
	public static final float JOY_TRIGGER_JUMP_SENSITIVITY = 2.5f;
	/**
	 * Type digits that toKeyCode puts in the thousands place of a packed gamepad code.
	 */
	private static final int AXIS = 1;
	private static final int BUTTON = 2;
	private static final int POV = 3;
	GameScreen world;
	Screen current;
	/**
	 * Action name to key code; static, and rebuilt by each new handler.
	 */
	public static HashMap<String, Integer> controlMap;
	/**
	 * Pointer ids that own the left and right virtual sticks; null while the stick is free.
	 */
	private Integer lstick, rstick;
	public static int controllerMod = 1000000;
	private Amygdala game;

	public InputHandler(Amygdala game) {
		this.game = game;
		controlMap = new HashMap<String, Integer>();
		// A saved binding wins over the default given here.
		controlMap.put("JUMP", game.prefs.getInteger("JUMP", 62)); // space
		controlMap.put("DOWN", game.prefs.getInteger("DOWN", 47)); // s
		controlMap.put("LEFT", game.prefs.getInteger("LEFT", 29)); // a
		controlMap.put("RIGHT", game.prefs.getInteger("RIGHT", 32)); // d
		controlMap.put("ADMINMAGIC2", game.prefs.getInteger("ADMINMAGIC2", 71)); // [
		controlMap.put("ADMINMAGIC", game.prefs.getInteger("ADMINMAGIC", 72)); // ]
		controlMap.put("SCREENOUT", game.prefs.getInteger("SCREENOUT", 69)); // -
		controlMap.put("SCREENIN", game.prefs.getInteger("SCREENIN", 70)); // =
		controlMap.put("PAUSE", game.prefs.getInteger("PAUSE", 131)); // escape
		
		// if it isn't android, capture mouse
		if (!Amygdala.android) {
			Gdx.input.setCursorCatched(true);
		}
	}

	/**
	 * Both overloads install this handler as the Gdx input processor; only this one sets world,
	 * which the pause and touch paths need.
	 */
	public void maintain(GameScreen gamescreen) {
		world = gamescreen;
		Gdx.input.setInputProcessor(this);
	}

	public void maintain(Screen screen) {
		current = screen;
		Gdx.input.setInputProcessor(this);
	}

	@Override
	public boolean keyDown(int keycode) {
		// Sets the flag of every action bound to this code, so actions that share a key all fire
		// together.
		Iterator iter = controlMap.keySet().iterator();
		while (iter.hasNext()) {
			String key = (String) iter.next();
			int val = (int) controlMap.get(key);
			if (keycode == val && GameScreen.controlFlags != null)
				GameScreen.controlFlags.put(key, 1.0f);
		}
		if (world != null && keyAssign != "PAUSE" && ((keycode == 131) || (keycode == 82) || (keycode == controlMap.get("PAUSE")) || (keycode == 4))) {
			if (game.getScreen() instanceof GameScreen)
				world.pause();
			else if (game.getScreen() instanceof OptionsScreen) {
				toggleBack = true;
			}

		}
		else if (keyAssign != null && game.getScreen() instanceof OptionsScreen){
			// The next key pressed while an options entry waits for input becomes that entry's
			// binding. All nine bindings are then written back to preferences.
			controlMap.put(keyAssign, keycode);
			keyAssign = null;
			((OptionsScreen) game.getScreen()).locked = false;
			((OptionsScreen) game.getScreen()).inputtime = 0.25f;
			game.prefs.putInteger("JUMP", controlMap.get("JUMP"));
			game.prefs.putInteger("DOWN", controlMap.get("DOWN"));
			game.prefs.putInteger("LEFT", controlMap.get("LEFT"));
			game.prefs.putInteger("RIGHT", controlMap.get("RIGHT"));
			game.prefs.putInteger("ADMINMAGIC2", controlMap.get("ADMINMAGIC2"));
			game.prefs.putInteger("ADMINMAGIC", controlMap.get("ADMINMAGIC"));
			game.prefs.putInteger("SCREENOUT", controlMap.get("SCREENOUT"));
			game.prefs.putInteger("SCREENIN", controlMap.get("SCREENIN"));
			game.prefs.putInteger("PAUSE", controlMap.get("PAUSE"));
		}
		else if (game.getScreen() instanceof IntroCutscene) {
			((IntroCutscene) game.getScreen()).completed();
		}
		
		return true;
	}

	@Override
	public boolean keyUp(int keycode) {
		// On the game screen, releasing a key clears every action flag bound to it.
		if (game.getScreen() instanceof GameScreen) {

			Iterator iter = controlMap.keySet().iterator();
			while (iter.hasNext()) {
				String key = (String) iter.next();
				int val = (int) controlMap.get(key);
				if (keycode == val)
					GameScreen.controlFlags.put(key, 0.0f);
			}
		}
		else if (game.getScreen() instanceof OptionsScreen && keyAssign != "PAUSE"
				&& ((keycode == 131) || (keycode == controlMap.get("PAUSE")) || (keycode == 82) || (keycode == 4)) && toggleBack) {
			((OptionsScreen) game.getScreen()).exit = true;
			toggleBack = false;
			System.out.println("Escape Up");
		}
		else if (game.getScreen() instanceof ButtonMenu) {
			// A ButtonMenu is driven on key release, not key press.
			if (keycode == 66 || keycode == 62)
				MenuOk();
			if (keycode == 131 || keycode == 67 || keycode == controlMap.get("PAUSE"))
				MenuCancel();
			if (keycode == 20 || keycode == 22 || keycode == 61)
				MenuDown();
			if (keycode == 19 || keycode == 21)
				MenuUp();
				
		}
		if (keycode == 248) {
			try {
				ScreenshotSaver.saveScreenshot("AmygdalaScreenshot" + System.currentTimeMillis());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}
	
	/**
	 * Links a pause-key press on the options screen to the matching release in keyUp.
	 */
	private boolean toggleBack;
	
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		if (game.getScreen() instanceof LoadingScreen) {
			((LoadingScreen) game.getScreen()).pressed = true;
		}
		else if (game.getScreen() instanceof LevelCompleteScreen) {
			if (((LevelCompleteScreen) game.getScreen()).statsComplete) {
				((LevelCompleteScreen) game.getScreen()).nextScreen();
			}
		}
		else if (game.getScreen() instanceof IntroCutscene) {
			((IntroCutscene) game.getScreen()).completed();
		}
		else if (world != null) {
			// A touch while the hero's velocity is exactly zero raises SCREENOUT.
			if (game.gamescreen != null && game.gamescreen.heroSpawned && game.gamescreen.hero != null
					&& game.gamescreen.hero.body != null && game.gamescreen.hero.body.getLinearVelocity().len() == 0) {
				GameScreen.controlFlags.put("SCREENOUT", 1.0f);
			}
			if (GameScreen.ON_SCREEN_JOYSTICKS) {
				// A touch on the left half takes the left stick if it is free. Any other touch,
				// including a left-half touch while the left stick is held, takes the right stick
				// if that one is free.
				if (screenX < Gdx.graphics.getWidth() / 2 && lstick == null) {
					lstick = pointer;
					// Moves the origin to the screen centre, scales pixels to camera viewport
					// units and flips y upward. For example, with a width of 800 and a viewport
					// width of 20, screenX 600 becomes (600-400)*20/800 = 5.
					world.lstickPoint = new Vector2(screenX, screenY).add(
							Gdx.graphics.getWidth() / -2,
							Gdx.graphics.getHeight() / -2).scl(
							game.gamescreen.camera.viewportWidth
									/ Gdx.graphics.getWidth(),
							game.gamescreen.camera.viewportHeight
									/ Gdx.graphics.getHeight() * -1);
				} else if (rstick == null) {
					rstick = pointer;
					world.rstickPoint = new Vector2(screenX, screenY).add(
							Gdx.graphics.getWidth() / -2,
							Gdx.graphics.getHeight() / -2).scl(
							game.gamescreen.camera.viewportWidth
									/ Gdx.graphics.getWidth(),
							game.gamescreen.camera.viewportHeight
									/ Gdx.graphics.getHeight() * -1);
				}
				virtualJoystickCheck();

			}
		}
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		if (GameScreen.ON_SCREEN_JOYSTICKS) {
			// Only the pointer that owns a stick frees it; each stick then zeroes just the flags
			// it can set.
			if (rstick != null && pointer == rstick) {
				rstick = null;
				world.rstickBase = null;
				world.rstickPoint = null;

				GameScreen.controlFlags.put("DOWN", 0.0f);
				GameScreen.controlFlags.put("ADMINMAGIC", 0.0f);
				GameScreen.controlFlags.put("ADMINMAGIC2", 0.0f);

			} else if (lstick != null && pointer == lstick) {
				lstick = null;
				world.lstickBase = null;
				world.lstickPoint = null;

				GameScreen.controlFlags.put("RIGHT", 0.0f);
				GameScreen.controlFlags.put("LEFT", 0.0f);
				GameScreen.controlFlags.put("JUMP", 0.0f);
				GameScreen.controlFlags.put("DOWN", 0.0f);
			}
		} else if (Amygdala.android) {
			// Without virtual sticks, the screen is split into a bottom half and top-left and
			// top-right quarters, matching the zones used in touchDragged.
			if (screenY > Gdx.graphics.getHeight() / 2) {
				GameScreen.controlFlags.put("DOWN", 0.0f);
			} else if (screenX < Gdx.graphics.getWidth() / 2) {
				GameScreen.controlFlags.put("ADMINMAGIC", 0.0f);
			} else {
				GameScreen.controlFlags.put("ADMINMAGIC2", 0.0f);
			}
		}
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		if (game.getScreen() instanceof GameScreen) {
			if (GameScreen.ON_SCREEN_JOYSTICKS) {
				// A drag moves only the stick whose pointer it belongs to; drags from other
				// pointers still re-run the stick check.
				if (lstick != null && pointer == lstick) {
					lstick = pointer;
					world.lstickPoint = new Vector2(screenX, screenY).add(
							Gdx.graphics.getWidth() / -2,
							Gdx.graphics.getHeight() / -2).scl(
							game.gamescreen.camera.viewportWidth
									/ Gdx.graphics.getWidth(),
							game.gamescreen.camera.viewportHeight
									/ Gdx.graphics.getHeight() * -1);
				} else if (rstick != null && pointer == rstick) {
					rstick = pointer;
					world.rstickPoint = new Vector2(screenX, screenY).add(
							Gdx.graphics.getWidth() / -2,
							Gdx.graphics.getHeight() / -2).scl(
							game.gamescreen.camera.viewportWidth
									/ Gdx.graphics.getWidth(),
							game.gamescreen.camera.viewportHeight
									/ Gdx.graphics.getHeight() * -1);
				}
				virtualJoystickCheck();
			} else if (Amygdala.android) {
				GameScreen.controlFlags.put("DOWN",
						screenY > Gdx.graphics.getHeight() / 2 ? 1.0f : 0.0f);
				GameScreen.controlFlags.put(
						"ADMINMAGIC",
						(screenX < Gdx.graphics.getWidth() / 2 && screenY < Gdx.graphics
								.getHeight() / 2) ? 1.0f : 0.0f);
				GameScreen.controlFlags.put(
						"ADMINMAGIC2",
						(screenX > Gdx.graphics.getWidth() / 2 && screenY < Gdx.graphics
								.getHeight() / 2) ? 1.0f : 0.0f);
			}
		} else if (game.getScreen() instanceof LoadingScreen) {
			((LoadingScreen) game.getScreen()).pressed = true;
		}
		return false;
	}

	public void virtualJoystickCheck() {

		if (world != null && world.lstickPoint != null
				&& world.lstickBase != null) {
			// Offset of the stick point from its base, in camera units; a copy is taken so
			// lstickPoint is not changed.
			Vector2 diff = world.lstickPoint.cpy().sub(world.lstickBase);
			if (diff.len() > DRAG_SENSITIVITY) {
			}

			if (diff.x > JOY_TRIGGER_SENSITIVITY) {
				// Scales the offset past the dead zone onto 0..1. For example, diff.x = 3.5 gives
				// (3.5-0.5)/(6.5-0.5) = 0.5, and diff.x = 8 is clamped to 1.0.
				GameScreen.controlFlags.put("RIGHT", Math.min(1.0f, (diff.x - JOY_TRIGGER_SENSITIVITY)
						/ (DRAG_SENSITIVITY - JOY_TRIGGER_SENSITIVITY)));
			} else {
				GameScreen.controlFlags.put("RIGHT", 0.0f);
			}
			if (diff.x < -JOY_TRIGGER_SENSITIVITY) {
				GameScreen.controlFlags.put("LEFT", Math.min(1.0f, (JOY_TRIGGER_SENSITIVITY - diff.x)
						/ (DRAG_SENSITIVITY - JOY_TRIGGER_SENSITIVITY)));
			} else {
				GameScreen.controlFlags.put("LEFT", 0.0f);
			}
			// Jump is on or off, with no scaling.
			if (diff.y > JOY_TRIGGER_JUMP_SENSITIVITY) {
				GameScreen.controlFlags.put("JUMP", 1.0f);
			} else {
				GameScreen.controlFlags.put("JUMP", 0.0f);
			}
		}
		if (world != null && world.rstickPoint != null
				&& world.rstickBase != null) {
			Vector2 dff = world.rstickPoint.cpy().sub(world.rstickBase);
			if (dff.len() > DRAG_SENSITIVITY) {
			}
			System.out.println("triggercheck" + Float.toString(dff.y) + "V"
					+ Float.toString(10.0f));
			// Pulling the right stick up more than 10 units sets DOWN and skips the horizontal
			// check, so both magic flags keep their last values.
			if (dff.y > 10.0f) {
				GameScreen.controlFlags.put("DOWN", 1.0f);
			} else {
				GameScreen.controlFlags.put("DOWN", 0.0f);
				if (dff.x < -JOY_TRIGGER_SENSITIVITY) {
					GameScreen.controlFlags.put("ADMINMAGIC", 1.0f);
				} else {
					GameScreen.controlFlags.put("ADMINMAGIC", 0.0f);
				}
				if (dff.x > JOY_TRIGGER_SENSITIVITY) {
					GameScreen.controlFlags.put("ADMINMAGIC2", 1.0f);
				} else {
					GameScreen.controlFlags.put("ADMINMAGIC2", 0.0f);
				}
			}
		}
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public boolean accelerometerMoved(Controller controller, int index,
			Vector3 acceleration) {
		return false;
	}

	// Packs controller, input type, input index and direction into one key code
	private int toKeyCode(int controller, int type, int which, int sub) {
		// Digits from the right: sub-input in the ones, input index in the tens, type in the
		// thousands, and the controller's last two digits from the ten-thousands up. For example,
		// a hash of 123456, BUTTON and button 3 give 560000 + 2000 + 30 + 0 = 562030.
		return ((controller % 100) * 10000) + (type * 1000) + (which * 10)
				+ sub;
	}

	@Override
	public boolean buttonDown(Controller controller, int keycode) {
		// The controller's name hash picks the controller digits, so two pads with the same name
		// produce the same codes.
		keycode = toKeyCode(controller.getName().hashCode(), BUTTON, keycode, 0);
		keyDown(keycode);
		return false;
	}

	@Override
	public boolean buttonUp(Controller controller, int keycode) {
		// Menu confirm or cancel depends only on whether the raw button number is even or odd, and
		// it runs before the packed code goes to keyUp.
		if ((keycode % 2 == 0))
			MenuOk();
		else
			MenuCancel();
		keycode = toKeyCode(controller.getName().hashCode(), BUTTON, keycode, 0);
		keyUp(keycode);
		return false;
	}

	@Override
	public void connected(Controller controller) {
	}

	@Override
	public void disconnected(Controller controller) {
	}

	@Override
	public boolean axisMoved(Controller controller, int axisCode, float value) {
		// Each axis acts as two virtual keys, with sub 1 for the negative direction and sub 2 for
		// the positive. Going past the dead zone presses one side and releases the other, and a
		// value inside it releases both.
		if (value < -JOY_TRIGGER_SENSITIVITY) {
			keyDown(toKeyCode(controller.getName().hashCode(), AXIS, axisCode, 1));
			keyUp(toKeyCode(controller.getName().hashCode(), AXIS, axisCode, 2));
			MenuUp();
		} else if (value > JOY_TRIGGER_SENSITIVITY) {
			keyDown(toKeyCode(controller.getName().hashCode(), AXIS, axisCode, 2));
			keyUp(toKeyCode(controller.getName().hashCode(), AXIS, axisCode, 1));
			MenuDown();
		} else {
			keyUp(toKeyCode(controller.getName().hashCode(), AXIS, axisCode, 1));
			keyUp(toKeyCode(controller.getName().hashCode(), AXIS, axisCode, 2));
		}
		return false;
	}

	@Override
	public boolean povMoved(Controller controller, int povCode,
			PovDirection value) {
		// Centring releases all five hat codes. Diagonals are pressed as sub 0, because only the
		// four cardinal directions have their own sub digit.
		if (value == PovDirection.center) {
			keyUp(toKeyCode(controller.getName().hashCode(), POV, povCode, 0));
			keyUp(toKeyCode(controller.getName().hashCode(), POV, povCode, 1));
			keyUp(toKeyCode(controller.getName().hashCode(), POV, povCode, 2));
			keyUp(toKeyCode(controller.getName().hashCode(), POV, povCode, 3));
			keyUp(toKeyCode(controller.getName().hashCode(), POV, povCode, 4));
		} else {
			keyDown(toKeyCode(
					controller.getName().hashCode(),
					POV,
					povCode,
					value == PovDirection.north ? 1 : value == PovDirection.east ? 2
							: value == PovDirection.south ? 3
									: value == PovDirection.west ? 4 : 0));
		}
		// Menu moves are sent on every hat event, alongside the key presses above.
		if (value == PovDirection.north || value == PovDirection.west
				|| value == PovDirection.northWest)
			MenuUp();
		if (value == PovDirection.south || value == PovDirection.east
				|| value == PovDirection.southEast)
			MenuDown();
		return false;
	}
	
	/**
	 * These helpers look up the screen through Amygdala.current() and do nothing unless it is a
	 * ButtonMenu.
	 */
	private void MenuCancel() {
		if (Amygdala.current().getScreen() instanceof ButtonMenu)	
			((ButtonMenu)Amygdala.current().getScreen()).MenuCancel();	
	}	
	private void MenuOk() {	
		if (Amygdala.current().getScreen() instanceof ButtonMenu)	
			((ButtonMenu)Amygdala.current().getScreen()).MenuOk();	
	}	
	private void MenuDown() {	
		if (Amygdala.current().getScreen() instanceof ButtonMenu)	
			((ButtonMenu)Amygdala.current().getScreen()).MenuDown();
	}	
	private void MenuUp() {	
		if (Amygdala.current().getScreen() instanceof ButtonMenu)	
			((ButtonMenu)Amygdala.current().getScreen()).MenuUp();
	}

	@Override
	public boolean xSliderMoved(Controller controller, int sliderCode,
			boolean value) {
		return false;
	}

	@Override
	public boolean ySliderMoved(Controller controller, int sliderCode,
			boolean value) {
		return false;
	}

	/**
	 * Scene2d key events are passed to the processor methods and always reported as handled.
	 */
	@Override
	public boolean keyUp(InputEvent event, int keycode) {
		keyUp(keycode);
		return true;
	}

	@Override
	public boolean keyDown(InputEvent event, int keycode) {
		keyDown(keycode);
		return true;
	}

	/**
	 * Name of the action waiting to be rebound on the options screen, or null when no rebinding is
	 * pending.
	 */
	public static String keyAssign;
}
