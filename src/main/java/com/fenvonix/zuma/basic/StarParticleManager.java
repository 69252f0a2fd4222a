/*
 * show builds a circle emitter and a particle system, keeps both in the Vo_Particle holder, and
 * attaches a new star group to the parent with a timer that repeats every 0.03 s. On each tick,
 * while the system's spawn flag is on and the group holds fewer stars than the system's maximum,
 * spawnStar adds one star on the circle. That star flies outward and fades over 0.5 s, then
 * detaches. setParticlesSpawnEnabled flips the flag through the holder, so it needs show to have
 * run first.
 */
package com.fenvonix.zuma.basic;

import com.kk.engine.handler.timer.ITimerCallback;
import com.kk.engine.handler.timer.TimerHandler;
import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.FadeOutModifier;
import com.kk.entity.modifier.IEntityModifier;
import com.kk.entity.modifier.MoveModifier;
import com.kk.entity.modifier.ParallelEntityModifier;
import com.kk.entity.particle.SpriteParticleSystem;
import com.kk.entity.particle.emitter.CircleOutlineParticleEmitter;
import com.kk.entity.IEntity;
import com.kk.util.math.MathUtils;
import com.kk.util.modifier.IModifier;
import com.fenvonix.zuma.vo.Vo_Particle;

/**
 * A burst of stars: while spawning is on, stars leave a small circle round the point and fly
 * outward as they fade. cancel() removes the burst.
 */
public class StarParticleManager {
	private static final float SPAWN_SECONDS = 0.03f;
	private static final float RADIUS = 10;
	private static final float FLIGHT = 80;

	private final EntityGroup mParent;
	private final Vo_Particle mVo_Particle = new Vo_Particle();
	private PackerGroup mStars;

	public StarParticleManager(EntityGroup pParent) {
		mParent = pParent;
	}

	/** Starts the burst at (pX, pY) of the parent, with stars of the region at pScale. */
	public void show(float pX, float pY, final float pScale, String pTextureRegionName) {
		final CircleOutlineParticleEmitter emitter = new CircleOutlineParticleEmitter(pX, pY, RADIUS);
		// Never attached; the timer below reads only its spawn flag, its maximum of 20 and its
		// region name.
		final SpriteParticleSystem system = new SpriteParticleSystem(emitter, 1 / SPAWN_SECONDS, 1 / SPAWN_SECONDS, 20, pTextureRegionName);
		mVo_Particle.setCircleOutlineParticleEmitter(emitter);
		mVo_Particle.setSpriteParticleSystem(system);
		mStars = new PackerGroup(mParent.getScene());
		mStars.setZIndex(20);
		mStars.registerUpdateHandler(new TimerHandler(SPAWN_SECONDS, true, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// With one star per 0.03 s and each living 0.5 s, about 17 are alive at once,
				// under the cap of 20.
				if (system.isParticlesSpawnEnabled() && mStars.getChildCount() < system.getParticlesMax()) {
					spawnStar(emitter, system.getRegionName(), pScale);
				}
			}
		}));
		mParent.attachChild(mStars);
		// Re-sorted after attaching, so the z index of 20 places the group in drawing order among
		// its siblings.
		mParent.sortChildren();
	}

	private void spawnStar(CircleOutlineParticleEmitter pEmitter, String pTextureRegionName, float pScale) {
		double angle = Math.toRadians(MathUtils.random(0, 359));
		float cos = (float) Math.cos(angle);
		float sin = (float) Math.sin(angle);
		PackerSprite star = new PackerSprite(pTextureRegionName, mStars.mVertexBufferObjectManager);
		star.setScale(pScale);
		// Half the size is taken off so the star's centre, not its corner, starts on the circle.
		// At angle 0 round centre (100, 50), the star's centre starts at x 110 and ends at x 190.
		float fromX = pEmitter.getCenterX() + cos * pEmitter.getRadius() - star.getWidthHalf();
		float fromY = pEmitter.getCenterY() + sin * pEmitter.getRadius() - star.getHeightHalf();
		star.registerEntityModifier(new ParallelEntityModifier(new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				pItem.detachSelf();
			}
		}, new MoveModifier(0.5f, fromX, fromX + cos * FLIGHT, fromY, fromY + sin * FLIGHT), new FadeOutModifier(0.5f)));
		mStars.attachChild(star);
	}

	public void setParticlesSpawnEnabled(boolean pEnabled) {
		mVo_Particle.getSpriteParticleSystem().setParticlesSpawnEnabled(pEnabled);
	}

	public void cancel() {
		if (mStars != null) {
			mStars.detachSelf();
		}
	}
}
