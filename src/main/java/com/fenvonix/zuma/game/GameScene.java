/*
 * Runs one level of play. It reads the level and the menu scene from the bundle, loads that
 * level's background textures, builds the game layer and reports a screen view. Scene pause and
 * resume, and dialogs such as the help dialog, go through pauseGame and resumeGame, which forward
 * to the game layer. Going to the next level or restarting finishes this scene and has the stored
 * menu scene start a fresh one.
 */
package com.fenvonix.zuma.game;

import android.view.KeyEvent;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.kk.content.SceneBundle;
import com.kk.res.RegionRes;
import com.fenvonix.zuma.AnalyticsApp;
import com.fenvonix.zuma.basic.PackerScene;
import com.fenvonix.zuma.game.entity.bottom.BottomGroup;
import com.fenvonix.zuma.game.entity.top.TopGroup;
import com.fenvonix.zuma.game.impl.IGameCycle;
import com.fenvonix.zuma.game.layer.DialogLayer;
import com.fenvonix.zuma.game.layer.GameLayer;
import com.fenvonix.zuma.game.layer.GameMainLayer;
import com.fenvonix.zuma.game.layer.RedWarnFrame;
import com.fenvonix.zuma.menu.MenuScene;
import com.fenvonix.zuma.pay.mm.MMSDK;
import com.fenvonix.zuma.res.AudRes;
import com.fenvonix.zuma.util.KLWDebug;
import com.fenvonix.zuma.util.ToastUtil;
import com.fenvonix.zuma.vo.Vo_PlayerData;

public class GameScene extends PackerScene implements IGameCycle {

    private int level;
    private GameLayer mGameLayer;
    //记录玩家各种游戏数据
    private Vo_PlayerData vo_PlayerData;
    private GameMainLayer gameMainLayer;
    private DialogLayer dialogLayer;
    private TopGroup topGroup;
    private BottomGroup bottomGroup;
    private RedWarnFrame redWarnFrame;

    private MenuScene mMenuScene;

    public boolean isPauseDialogShowing = false;

    @Override
    public void onSceneCreate(SceneBundle bundle) {
        super.onSceneCreate(bundle);
        KLWDebug.i("GameScene onSceneCreate = " + hashCode());

        // With no bundle, level stays 0 and mMenuScene stays null. nextGame and resetGame both
        // need a menu scene.
        if (bundle != null) {
            // Falls back to level 1 when the bundle has no level key.
            level = bundle.getIntExtra("level", 1);
            mMenuScene = (MenuScene) bundle.getObjectExtra("menu_scene");
        }

        //玩家当前的基本数据信息
        vo_PlayerData = new Vo_PlayerData(this, level);

        // Loaded before the game layer is built. onSceneDestroy later unloads the same file using
        // the same level.
        loadLevelBgTextures(level);
        initView();

        AnalyticsApp application = (AnalyticsApp) getActivity().getApplication();
        Tracker mTracker = application.getDefaultTracker();
        // Reporting is skipped when the application returns no tracker.
        if (mTracker != null) {
            mTracker.setScreenName("GameScene");
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        }

    }

    private void initView() {
        mGameLayer = new GameLayer(this);
        attachChild(mGameLayer);
    }

    /**
     * 加载关卡对应的背景纹理
     */
    private void loadLevelBgTextures(int pLevle) {
        String resStr;
        // Pads the level to two digits: level 7 gives gfx/r_07.xml and level 12 gives
        // gfx/r_12.xml.
        if (pLevle < 10) {
            resStr = "gfx/r_0" + pLevle + ".xml";
        } else {
            resStr = "gfx/r_" + pLevle + ".xml";
        }

        RegionRes.loadTexturesFromAssets(resStr);
    }

    /**
     * 卸载对应关卡的背景纹理
     */
    private void unLoadLevelBgTextures(int pLevle) {
        String resStr;
        // Builds the same name as loadLevelBgTextures, so the file that was loaded is the one
        // released.
        if (pLevle < 10) {
            resStr = "gfx/r_0" + pLevle + ".xml";
        } else {
            resStr = "gfx/r_" + pLevle + ".xml";
        }
        RegionRes.unloadTexturesFromAssets(resStr);
    }

    @Override
    public void onSceneResume() {
        super.onSceneResume();

        KLWDebug.i("GameScene onSceneResume = " + hashCode());
        // While the pause dialog shows, the game and its music stay paused; the dialog resumes them.
        if (!isPauseDialogShowing) {
            resumeGame();
            AudRes.playMusic("mfx/InGame.mp3");
        }
    }

    @Override
    public void onScenePause() {
        super.onScenePause();

        KLWDebug.i("GameScene onScenePause = " + hashCode());
        // Pauses play and the in-game music every time the scene goes to the background.
        pauseGame();
        AudRes.pauseMusic("mfx/InGame.mp3");
    }

    @Override
    public void onSceneDestroy() {
        super.onSceneDestroy();

        KLWDebug.i("GameScene onSceneDestroy = " + hashCode());
        unLoadLevelBgTextures(level);
        KLWDebug.d("卸载对应关卡的背景纹理");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean handled = true;

        // Back never leaves the level. It opens the pay dialog unless one is already showing, and
        // it is reported as handled either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!MMSDK.getInstance().isPayDialogShow()) {
                MMSDK.getInstance().showPayDialog(getDialogLayer(), "204");
            }
        } else {
            handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }

    //进入下一关
    public void nextGame() {

        int nextLevel = level + 1;
        // From level 37, nextLevel is 38, which is over LEVEL_COUNT, so only a toast appears and
        // this scene stays.
        if (nextLevel <= LevelConstant.LEVEL_COUNT) {

            // Finishes this scene first. The menu scene then starts a new GameScene, passing the
            // next level and itself in the bundle so the chain can continue.
            finish();

            SceneBundle bundle = new SceneBundle();
            bundle.putIntExtra("level", nextLevel);
            bundle.putObjectExtra("menu_scene", mMenuScene);

            mMenuScene.startScene(GameScene.class, bundle);

        } else {

            ToastUtil.showShortToast(getActivity(), "please look forward to more levels!");
        }
    }

    @Override
    public void resetGame() {
        // Restarts by replacing this scene with a new instance for the same level, which reloads
        // its textures, rather than resetting state in place.
        finish();

        SceneBundle bundle = new SceneBundle();
        bundle.putIntExtra("level", level);
        bundle.putObjectExtra("menu_scene", mMenuScene);

        mMenuScene.startScene(GameScene.class, bundle);
    }

    @Override
    public void startGame() {

    }

    @Override
    public void resumeGame() {
        // Also called by the help dialog when its closing animation ends.
        mGameLayer.resumeGame();
    }

    @Override
    public void pauseGame() {
        mGameLayer.pauseGame();
    }

    @Override
    public void endGame() {
    }

    public Vo_PlayerData getVo_PlayerData() {
        return vo_PlayerData;
    }

    public GameLayer getGameLayer() {
        return mGameLayer;
    }

    /**
     * Null until setGameMainLayer is called; the other layer and group getters below behave the
     * same way.
     */
    public GameMainLayer getGameMainLayer() {
        return gameMainLayer;
    }

    public void setGameMainLayer(GameMainLayer gameMainLayer) {
        this.gameMainLayer = gameMainLayer;
    }

    public DialogLayer getDialogLayer() {
        return dialogLayer;
    }

    public void setDialogLayer(DialogLayer dialogLayer) {
        this.dialogLayer = dialogLayer;
    }

    public TopGroup getTopGroup() {
        return topGroup;
    }

    public void setTopGroup(TopGroup topGroup) {
        this.topGroup = topGroup;
    }

    public BottomGroup getBottomGroup() {
        return bottomGroup;
    }

    public void setBottomGroup(BottomGroup bottomGroup) {
        this.bottomGroup = bottomGroup;
    }

    public RedWarnFrame getRedWarnFrame() {
        return redWarnFrame;
    }

    public void setRedWarnFrame(RedWarnFrame redWarnFrame) {
        this.redWarnFrame = redWarnFrame;
    }

    public MenuScene getMenuScene() {
        return mMenuScene;
    }

}
