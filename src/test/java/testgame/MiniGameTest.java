package testgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;

import org.junit.Test;

/**
 * Opens the real window, so it needs a display (xvfb-run); Surefire runs it in a JVM of its own
 * because the animator it starts never ends.
 */
public class MiniGameTest {

  //== Start

  @Test
  public void mainOpensTheWindowResetsTheGameAndStartsTheAnimator() throws Exception {
    GameState.thisState.wordToGet = "DOG";
    Randomisation.wordsDone = 3;

    MiniGame.main(new String[0]);

    MiniGame window = null;
    for (Frame frame : Frame.getFrames()) {
      if (frame instanceof MiniGame) {
        window = (MiniGame) frame;
      }
    }
    assertTrue(window.isVisible());
    assertEquals(new Dimension(500, 500), window.getSize());
    BorderLayout layout = (BorderLayout) window.getContentPane().getLayout();
    assertSame(GamePanel.openReference, layout.getLayoutComponent(BorderLayout.CENTER));
    assertEquals("CAT", GameState.thisState.wordToGet);
    assertEquals(0, Randomisation.wordsDone);

    // The animator brings the first letter on one of its first ticks, then moves it and repaints.
    long end = System.currentTimeMillis() + 3000;
    while (GameState.thisState.letters.isEmpty() && System.currentTimeMillis() < end) {
      Thread.sleep(20);
    }
    Letter letter = GameState.thisState.letters.get(0);
    double x = letter.xLoc;
    double y = letter.yLoc;
    Thread.sleep(500);
    assertNotEquals(x + "," + y, letter.xLoc + "," + letter.yLoc);
    assertTrue(GamePanel.animationIteration > 0);
  }
}
