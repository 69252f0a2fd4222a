/*
 * Builds the in-game screen: it creates the dialog, main, red-warning, top and bottom layers,
 * hands each one to the GameScene, attaches them, and scales the main layer by the screen's aspect
 * ratio. The constructor then runs readyGo, which slides the top and bottom groups into view while
 * the main layer gets ready. When the top group's slide finishes, the target panel is shown. When
 * the panel's tip ends, the main layer starts the game. Pause and resume go to the base class
 * first and are then passed on to the main layer.
 */
package com.fenvonix.zuma.game.layer;

import com.kk.entity.IEntity;
import com.kk.entity.modifier.IEntityModifier;
import com.kk.entity.modifier.MoveYModifier;
import com.kk.entity.scene.Scene;
import com.kk.util.DisplayUtils;
import com.kk.util.modifier.IModifier;
import com.fenvonix.zuma.game.GameScene;
import com.fenvonix.zuma.game.LevelConstant;
import com.fenvonix.zuma.game.entity.bottom.BottomGroup;
import com.fenvonix.zuma.game.entity.showEf.TargetPanel;
import com.fenvonix.zuma.game.entity.top.TopGroup;
import com.fenvonix.zuma.vo.Vo_PlayerData;

/**
 * 游戏界面   <br />
 */
public class GameLayer extends BaseGameLayer
{
    private GameScene mGameScene;
    private GameMainLayer mGameMainLayer;
    private DialogLayer mDialogLayer;
    private BottomGroup mBottomGroup;
    private TopGroup mTopGroup;
    private RedWarnFrame mRedWarnFrame;
    private TargetPanel mTargetPanel;

    public GameLayer(Scene pScene)
    {
        super(pScene);
        // mGameScene must be set before initView runs, because initView registers every sub-layer
        // on it.
        mGameScene = getGameScene();
        initView(mGameScene.getVo_PlayerData());
        readyGo();
    }

    private void initView(Vo_PlayerData vo_PlayerData)
    {

        // The dialog layer is created first but attached last, so it comes after every other child
        // of this layer.
        mDialogLayer = new DialogLayer(getScene());
        mGameScene.setDialogLayer(mDialogLayer);

        mGameMainLayer = new GameMainLayer(mGameScene);
        mGameScene.setGameMainLayer(mGameMainLayer);
        mGameMainLayer.setCentrePositionX(getCentreX());

        // 不同的屏幕制造些小小的差距上下
        int[] screenSize = DisplayUtils.getScreenSize(getActivity());

        // rate is always the long side over the short side, so portrait and landscape screens of
        // the same size give the same value.
        float rate;
        if (screenSize[0] > screenSize[1])
        {
            rate = (float) screenSize[0] / screenSize[1];
        }
        else
        {
            rate = (float) screenSize[1] / screenSize[0];
        }
        // The scale is relative to 1.77. For example, a 2160x1080 screen gives a rate of 2.0 and a
        // scale of about 1.13, while a 1280x800 screen gives 1.6 and about 0.90.
        float mScale = rate / 1.77f;

        mGameMainLayer.setScale(mScale);
        attachChild(mGameMainLayer);

        // 红色框
        mRedWarnFrame = new RedWarnFrame(getScene());
        attachChild(mRedWarnFrame);
        mGameScene.setRedWarnFrame(mRedWarnFrame);

        mTopGroup = new TopGroup(getScene(), vo_PlayerData);
        mGameScene.setTopGroup(mTopGroup);
        // The top group starts with its bottom at y 0; showTopAndBottom then moves its Y to 0.
        mTopGroup.setBottomPositionY(0);
        attachChild(mTopGroup);

        // The bottom group starts 20 below this layer's height; showTopAndBottom lifts it by its
        // own height plus 20.
        mBottomGroup = new BottomGroup(0, getHeight() + 20, getScene());
        mGameScene.setBottomGroup(mBottomGroup);
        attachChild(mBottomGroup);

        attachChild(mDialogLayer);

        // The panel is given this layer; its tip listener is what later starts the main layer's
        // game.
        mTargetPanel = new TargetPanel(0, 0, this);
        mTargetPanel.setCentrePosition(getCentreX(), getCentreY() - 100);
        mTargetPanel.setOnGameTargetTipListener(onGameTargetTipListener);

    }

    /**
     * Only the top group's slide-in carries this listener, so the target panel shows once, when
     * that slide ends.
     */
    private IEntityModifier.IEntityModifierListener showToAndBottomListener = new IEntityModifier.IEntityModifierListener() {

        @Override
        public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem)
        {
        }

        @Override
        public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
        {
            mTargetPanel.show(-50, -60);
        }
    };

    /**
     * Runs when the target tip finishes; within this layer, this is where the main layer's
     * startGame is called.
     */
    private TargetPanel.IOnGameTargetTipListener onGameTargetTipListener = new TargetPanel.IOnGameTargetTipListener() {
        @Override
        public void onGameTargetTipPlayEnd()
        {
            mGameMainLayer.startGame(); //开始游戏铺设ball
        }

    };

    /** 准备go */
    private void readyGo()
    {
        // The slide is registered before the main layer's readyGo, and both go ahead over the next
        // frames.
        showTopAndBottom();
        mGameMainLayer.readyGo();
    }

    /**
     * Moves the top group to y 0 and the bottom group up by its height plus 20, both over
     * SHOW_TOP_BOTTOM_DURATION.
     */
    public void showTopAndBottom()
    {
        mTopGroup.registerEntityModifier(
                new MoveYModifier(LevelConstant.SHOW_TOP_BOTTOM_DURATION, mTopGroup.getY(), 0, showToAndBottomListener)
                );

        mBottomGroup.registerEntityModifier(
                new MoveYModifier(LevelConstant.SHOW_TOP_BOTTOM_DURATION, mBottomGroup.getY(), mBottomGroup.getY() - mBottomGroup.getHeight() - 20)
                );
    }

    /**
     * The reverse of showTopAndBottom: each group moves back by the same distance from its current
     * Y, with no listener attached.
     */
    public void exitTopAndBottom()
    {
        mTopGroup.registerEntityModifier(
                new MoveYModifier(LevelConstant.SHOW_TOP_BOTTOM_DURATION, mTopGroup.getY(), mTopGroup.getY() - mTopGroup.getHeight())
                );

        mBottomGroup.registerEntityModifier(
                new MoveYModifier(LevelConstant.SHOW_TOP_BOTTOM_DURATION, mBottomGroup.getY(), mBottomGroup.getY() + mBottomGroup.getHeight() + 20)
                );
    }

    @Override
    public void pauseGame()
    {
        // The base class handles the pause before it is passed on to the main layer; resumeGame
        // keeps the same order.
        super.pauseGame();
        mGameMainLayer.pauseGame();

    }
    @Override
    public void resumeGame()
    {
        super.resumeGame();
        mGameMainLayer.resumeGame();

    }

}
