/*
 * Shows a background, a logo backdrop and an animated LogoGroup, then loads textures, audio and
 * fonts on a worker thread named "logo". After loading, it starts MenuScene with a fade and
 * listens on the exit modifier; when that fade finishes, it clears the transitions and finishes
 * itself. Key events are reported as handled while the scene is up, and on destroy it unloads the
 * loading-screen textures.
 */
package com.fenvonix.zuma.loading;

import android.view.KeyEvent;

import com.kk.content.SceneBundle;
import com.kk.entity.IEntity;
import com.kk.entity.modifier.AlphaModifier;
import com.kk.entity.modifier.IEntityModifier;
import com.kk.entity.primitive.Rectangle;
import com.kk.entity.scene.MatchScene;
import com.kk.res.RegionRes;
import com.kk.util.modifier.IModifier;
import com.fenvonix.zuma.basic.PackerSprite;
import com.fenvonix.zuma.menu.MenuScene;
import com.fenvonix.zuma.res.AudRes;
import com.fenvonix.zuma.res.Fnt;
import com.fenvonix.zuma.res.Res;
import com.fenvonix.zuma.util.KLWDebug;

/**
 * Runnable gives the loading thread its body; the modifier listener reacts to the exit fade.
 */
public class LoadingScene extends MatchScene implements Runnable, IEntityModifier.IEntityModifierListener
{
    private LogoGroup mLogoGroup;

    @Override
    public void onSceneCreate(SceneBundle bundle)
    {
        super.onSceneCreate(bundle);

        // 底
        Rectangle backGround = new Rectangle(0, 0, getWidth(), getHeight(), getVertexBufferObjectManager());
        attachChild(backGround);

        // logo背后
        PackerSprite logoBack = new PackerSprite(0, 0, "loading_logo_b", getVertexBufferObjectManager());
        logoBack.setCentrePosition(getWidthHalf(), getHeightHalf() - 200);
        attachChild(logoBack);

        mLogoGroup = new LogoGroup(this);
        mLogoGroup.setCentrePositionX(getWidthHalf());
        mLogoGroup.setY(logoBack.getBottomY() + 30);
        attachChild(mLogoGroup);

        // Loading runs on its own thread, so onSceneCreate returns without waiting for it.
        Thread thread = new Thread(this);
        thread.setName("logo");
        thread.start();

    }

    @Override
    public void run()
    {
        try
        {
            // 纹理
            RegionRes.loadTexturesFromAssets(Res.ALL_XML);
            // Each stage is followed by a 100 ms pause, which adds 300 ms before the menu starts.
            Thread.sleep(100);

            // 音频
            AudRes.loadAudios(getActivity());
            Thread.sleep(100);

            // 字体
            Fnt.loadFonts();
            Thread.sleep(100);

            // This is called from the worker thread, not the thread that created the scene.
            startMenuScene();

        }
        catch (InterruptedException e)
        {
            // An interrupt during any sleep skips the remaining stages, and the menu scene is then
            // never started.
            e.printStackTrace();
        }
    }

    /**
     * 销毁该场景时调用
     */
    @Override
    public void onSceneDestroy()
    {
        super.onSceneDestroy();
        // Only the textures from gfx/loading.xml are unloaded here.
        RegionRes.unloadTexturesFromAssets("gfx/loading.xml");
        KLWDebug.w("加载界面 onSceneDestroy");
    }

    private void startMenuScene()
    {
        // The incoming scene fades alpha from 0 to 1 over 1 second while this one fades from 1 to
        // 0.
        overridePendingTransition(new AlphaModifier(1, 0, 1), new AlphaModifier(1, 1, 0));
        // The listener is added before startScene, so it is already in place when the exit fade
        // runs.
        getExitEntityModifier().addModifierListener(this);
        startScene(MenuScene.class);
    }

    @Override
    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem)
    {

    }

    @Override
    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
    {
        // The transitions are cleared before finish, so the fades set in startMenuScene are not
        // reused for it.
        overridePendingTransition(null, null);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Every key down is reported as handled; onKeyUp does the same for key up.
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        return true;
    }

}
