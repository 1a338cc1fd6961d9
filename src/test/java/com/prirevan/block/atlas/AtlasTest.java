package com.prirevan.block.atlas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.prirevan.block.GameCallback;
import com.prirevan.block.ResourceLoader;
import com.prirevan.block.S;
import com.prirevan.block.levels.Level;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class AtlasTest {

	/** Breadth first over the block's positions, with Actor's own moves and Atlas's own judgement. */
	@Test
	public void everyLevelIsWonAndItsParIsTheLeastNumberOfMoves() {
		ResourceLoader.loadResource(RuntimeEnvironment.getApplication());
		S.init();
		GameCallback quiet = (GameCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {GameCallback.class}, (proxy, method, args) -> null);
		Atlas atlas = new Atlas(quiet);
		Actor actor = new Actor(quiet);
		atlas.setActor(actor);
		atlas.w = 470;
		atlas.h = 320;
		for (int level = 1; level <= Level.getMaxLevel(); level++) {
			atlas.reset();
			atlas.loadMap(level);
			List<Integer> start = Arrays.asList(actor.direction, actor.x, actor.y);
			assertEquals(Atlas.ALIVE, atlas.checkStatus(actor));
			Map<List<Integer>, Integer> moves = new HashMap<List<Integer>, Integer>();
			moves.put(start, 0);
			ArrayDeque<List<Integer>> queue = new ArrayDeque<List<Integer>>();
			queue.add(start);
			int won = -1;
			while (won < 0 && !queue.isEmpty()) {
				List<Integer> from = queue.poll();
				for (int move = 0; move < 4 && won < 0; move++) {
					actor.putCube(from.get(0), from.get(1), from.get(2));
					roll(actor, move);
					List<Integer> to = Arrays.asList(actor.direction, actor.x, actor.y);
					int status = atlas.checkStatus(actor);
					if (status == Atlas.WIN) {
						won = moves.get(from) + 1;
					} else if (status == Atlas.ALIVE && !moves.containsKey(to)) {
						moves.put(to, moves.get(from) + 1);
						queue.add(to);
					}
				}
			}
			assertEquals("level " + level, Level.getPar(level), won);
		}
		S.tweenManager.clear();
		assertNull(Level.getMap(Level.getMaxLevel() + 1));
	}

	/** A one-tile map whose tile lies right of and above the origin still lands in the middle. */
	@Test
	public void mapIsCenteredWhenItsFirstTileIsItsOnlyExtreme() throws Exception {
		ResourceLoader.loadResource(RuntimeEnvironment.getApplication());
		S.init();
		Atlas atlas = new Atlas(null);
		atlas.setActor(new Actor(null));
		atlas.w = 470;
		atlas.h = 320;
		Field field = Level.class.getDeclaredField("MAPS");
		field.setAccessible(true);
		String[][] maps = (String[][]) field.get(null);
		String[] first = maps[0];
		maps[0] = new String[] {"01"};
		try {
			atlas.loadMap(1);
		} finally {
			maps[0] = first;
		}
		assertEquals((470 - S.CUBE_W) / 2, Atlas.getCubeX(1, 0));
		assertEquals((320 - S.CUBE_H) / 2, Atlas.getCubeY(1, 0));
	}

	/** A roll plays its frames in turn and holds the last one until the roll ends. */
	@Test
	public void animationShowsFramesInTurn() {
		Bitmap[] frames = new Bitmap[4];
		for (int i = 0; i < frames.length; i++) {
			frames[i] = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		}
		Animation animation = new Animation(80, frames);
		assertEquals(320, animation.getDuration());
		assertSame(frames[1], animation.getKeyFrame(100, false));
		assertSame(frames[3], animation.getKeyFrame(1000, false));
		assertSame(frames[0], animation.getKeyFrame(320, true));
	}

	private static void roll(Actor actor, int move) {
		switch (move) {
			case 0:
				actor.moveLeft();
				break;
			case 1:
				actor.moveRight();
				break;
			case 2:
				actor.moveUp();
				break;
			default:
				actor.moveDown();
		}
		// The roll ends on the first frame drawn after its time.
		ShadowSystemClock.advanceBy(Duration.ofMillis(400));
		actor.draw(new Canvas());
	}
}
