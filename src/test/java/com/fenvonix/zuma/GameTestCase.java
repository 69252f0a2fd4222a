package com.fenvonix.zuma;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fenvonix.zuma.game.GameScene;
import com.fenvonix.zuma.menu.MenuScene;
import com.fenvonix.zuma.pay.mm.MMSDK;
import com.fenvonix.zuma.sevenday.SevenDaysData;
import com.fenvonix.zuma.sevenday.SevenDaysItemData;
import com.fenvonix.zuma.sevenday.Vo_SevenDays;
import com.kk.content.SceneBundle;
import com.kk.entity.IEntity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared steps of the tests: the app started as the program starts it, time advanced on the main
 * looper, and touches sent to the activity's view in camera coordinates.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public abstract class GameTestCase {
	protected MainActivity activity;

	@Before
	public void resetStaticState() throws Exception {
		// Static state outlives an activity in one test run; in the app a new process starts clean.
		SevenDaysItemData.getVoSevenDaysItemList().clear();
		setField(MMSDK.class, null, "mPayDialog", null);
	}

	/** Marks today's seven-day reward as taken, so the map opens without its dialog. */
	protected void skipSevenDayDialog() {
		RuntimeEnvironment.getApplication().getSharedPreferences(SevenDaysData.SEVEN_DAYS_SAVE_NAME, 0).edit()
				.putInt(SevenDaysData.SEVEN_DAYS_KEY_LAST_DATE, Vo_SevenDays.getCurrentDate()).commit();
	}

	/** Starts MainActivity and runs the engine until the map shows and its fade-in has ended. */
	protected MenuScene startToMap() throws Exception {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		for (int i = 0; i < 200 && !(activity.getTopScene() instanceof MenuScene); i++) {
			Thread.sleep(20);
			idle(50);
		}
		idle(1500);
		return (MenuScene) activity.getTopScene();
	}

	/** Starts a level the way a map button does. */
	protected GameScene startLevel(MenuScene pMenuScene, int pLevel) {
		SceneBundle bundle = new SceneBundle();
		bundle.putIntExtra("level", pLevel);
		bundle.putObjectExtra("menu_scene", pMenuScene);
		pMenuScene.startScene(GameScene.class, bundle);
		idle(50);
		return (GameScene) activity.getTopScene();
	}

	protected void idle(long pMilliseconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMilliseconds));
	}

	protected void touch(int pAction, float pCameraX, float pCameraY) {
		View view = activity.getRenderView();
		float scale = view.getWidth() / activity.getCameraWidth();
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, pAction, pCameraX * scale, pCameraY * scale, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	protected void tap(float pCameraX, float pCameraY) {
		touch(MotionEvent.ACTION_DOWN, pCameraX, pCameraY);
		touch(MotionEvent.ACTION_UP, pCameraX, pCameraY);
		idle(20);
	}

	/** Taps the middle of an entity, where the screen shows it. */
	protected void tap(IEntity pEntity) {
		float[] centre = pEntity.convertLocalToSceneCoordinates(pEntity.getWidthHalf(), pEntity.getHeightHalf());
		tap(centre[0], centre[1]);
	}

	protected void drag(float pFromX, float pFromY, float pToX, float pToY, int pSteps) {
		touch(MotionEvent.ACTION_DOWN, pFromX, pFromY);
		for (int i = 1; i <= pSteps; i++) {
			touch(MotionEvent.ACTION_MOVE, pFromX + (pToX - pFromX) * i / pSteps, pFromY + (pToY - pFromY) * i / pSteps);
		}
		touch(MotionEvent.ACTION_UP, pToX, pToY);
	}

	/** The text of the latest toast, which ToastUtil shows in its own layout. */
	protected static String toast() {
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_view)).getText().toString();
	}

	/** Every entity of the given class in the tree under pRoot, in drawing order. */
	protected static <T> List<T> findAll(IEntity pRoot, Class<T> pClass) {
		List<T> found = new ArrayList<T>();
		collect(pRoot, pClass, found);
		return found;
	}

	private static <T> void collect(IEntity pEntity, Class<T> pClass, List<T> pFound) {
		if (pClass.isInstance(pEntity)) {
			pFound.add(pClass.cast(pEntity));
		}
		for (int i = 0; i < pEntity.getChildCount(); i++) {
			collect(pEntity.getChildByIndex(i), pClass, pFound);
		}
	}

	protected static <T> T find(IEntity pRoot, Class<T> pClass) {
		List<T> found = findAll(pRoot, pClass);
		return found.isEmpty() ? null : found.get(0);
	}

	@SuppressWarnings("unchecked")
	protected static <T> T getField(Object pObject, String pName) throws Exception {
		Field field = findField(pObject.getClass(), pName);
		return (T) field.get(pObject);
	}

	protected static void setField(Class<?> pClass, Object pObject, String pName, Object pValue) throws Exception {
		findField(pClass, pName).set(pObject, pValue);
	}

	/** Calls the method of that name that the object's own class declares. */
	protected static void invoke(Object pObject, String pName, Object... pArgs) throws Exception {
		for (Method method : pObject.getClass().getDeclaredMethods()) {
			if (method.getName().equals(pName)) {
				method.setAccessible(true);
				method.invoke(pObject, pArgs);
				return;
			}
		}
		throw new NoSuchMethodException(pName);
	}

	private static Field findField(Class<?> pClass, String pName) throws NoSuchFieldException {
		for (Class<?> c = pClass; c != null; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(pName);
				field.setAccessible(true);
				return field;
			} catch (NoSuchFieldException e) {
				// try the superclass
			}
		}
		throw new NoSuchFieldException(pName);
	}
}
