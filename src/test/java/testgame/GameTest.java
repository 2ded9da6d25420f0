/*
 * Tests the spelling game by writing the shared static state in GameState and Randomisation
 * directly and painting GamePanel into an off-screen image to check pixel colours. They also send
 * synthetic mouse presses to the panel's listener. setUp starts a new game before each test so
 * that no static state carries over from the previous test. It also captures standard output so
 * the printed messages can be checked.
 */
package testgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

public class GameTest {

  /**
   * Receives everything the game prints, because setUp points System.out here.
   */
  ByteArrayOutputStream printed = new ByteArrayOutputStream();
  GamePanel panel = new GamePanel();
  GameState state;

  @Before
  public void setUp() {
    // The state is static and shared, so each test starts from a fresh game and keeps the state
    // object that newGame created.
    GameState.newGame();
    state = GameState.thisState;
    System.setOut(new PrintStream(printed, true));
    // Painting a 400x400 panel puts the centre, from which letters are placed, at (200, 200).
    panel.setSize(400, 400);
    paint();
  }

  BufferedImage paint() {
    BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
    panel.paint(image.getGraphics());
    return image;
  }

  Letter addLetter(String text, double x, double y) {
    Letter letter = new Letter();
    letter.letter = text;
    letter.xLoc = x;
    letter.yLoc = y;
    state.letters.add(letter);
    return letter;
  }

  void press(int x, int y) {
    // Calls the panel's first mouse listener directly with a one-click press at panel coordinates
    // (x, y), so no window or event queue is involved.
    panel.getMouseListeners()[0].mousePressed(
        new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false));
  }

  //== Board

  @Test
  public void boardDrawsTheWordTheCountAndEveryLetter() {
    state.currentWord = "C";
    addLetter("A", 50, 0);
    addLetter("T", -50, 30);

    // Each box is read at the middle of its left edge.
    BufferedImage image = paint();
    assertEquals(Color.green.getRGB(), image.getRGB(5, 20));
    assertEquals(Color.blue.getRGB(), image.getRGB(30, 20));
    assertEquals(Color.blue.getRGB(), image.getRGB(55, 20));
    assertEquals(Color.green.getRGB(), image.getRGB(290, 20));
    // A at offset (50, 0) sits at x 250 from the centre, so its edge is read 10 px left at (240,
    // 200); T at (-50, 30) gives (140, 230).
    assertEquals(Color.red.getRGB(), image.getRGB(240, 200));
    assertEquals(Color.red.getRGB(), image.getRGB(140, 230));
  }

  //== Letters appear and drift

  @Test
  public void lettersOfTheWordAppearWhenDueAndDriftFasterSidewaysAsWordsAreDone() throws Exception {
    state.wordToGet = "DOG";
    Randomisation.wordsDone = 2;
    // Sleeping makes the timer that newGame set already due, so one letter appears. The second
    // check adds nothing because the first pushed the next letter 490 to 999 ms ahead.
    Thread.sleep(2);
    Randomisation.checkForNewLetter();
    Randomisation.checkForNewLetter();
    assertEquals(1, state.letters.size());
    long wait = Randomisation.timeToNewLetter - System.currentTimeMillis();
    assertTrue("next letter in " + wait + " ms", wait >= 490 && wait <= 999);

    for (int i = 0; i < 300; i++) {
      Randomisation.newLetter();
    }
    // After one tick, each letter's position equals its velocity, which shows that letters start
    // at the centre and move by one velocity step per tick.
    state.tick();
    double fastest = 0;
    for (Letter letter : state.letters) {
      assertTrue(letter.letter, "DOG".contains(letter.letter));
      assertTrue(Math.abs(letter.xVel) < 3 && Math.abs(letter.yVel) < 1);
      assertEquals(letter.xVel, letter.xLoc, 1e-9);
      assertEquals(letter.yVel, letter.yLoc, 1e-9);
      fastest = Math.max(fastest, Math.abs(letter.xVel));
    }
    assertTrue(fastest > 1);
  }

  //== Spell by clicking

  @Test
  public void clickingTakesALetterAndGrowsOrClearsTheSpelling() {
    Letter c = addLetter("C", 0, 0);
    addLetter("T", 60, 0);
    addLetter("A", -60, 0);

    // This press is 60 px below C and touches no letter, so nothing changes.
    press(200, 260);
    assertEquals("", state.currentWord);
    assertEquals(3, state.letters.size());

    press(205, 195);
    assertEquals("C", state.currentWord);
    assertFalse(state.letters.contains(c));

    // T after C does not continue CAT, the word newGame sets. The spelling is cleared and T is
    // still removed, which leaves only A.
    press(260, 200);
    assertEquals("", state.currentWord);
    assertEquals(1, state.letters.size());
    assertTrue(printed.toString().contains("Spelling fail.."));
  }

  //== Finish a word

  @Test
  public void theLastLetterFinishesTheWordAndCountsIt() {
    // Pixels of the word counter's box, compared after the word is finished to show that it was
    // redrawn.
    int[] counter = paint().getRGB(291, 11, 58, 18, null, 0, 58);
    state.currentWord = "CA";
    addLetter("T", 0, 0);

    press(200, 200);

    assertTrue(Arrays.asList(Randomisation.words).contains(state.wordToGet));
    assertTrue(printed.toString().contains("Well done!\nNow spell: " + state.wordToGet));
    assertEquals("", state.currentWord);
    assertEquals(1, Randomisation.wordsDone);
    assertFalse(Arrays.equals(counter, paint().getRGB(291, 11, 58, 18, null, 0, 58)));
  }

  //== New game

  @Test
  public void newGameResetsTheSharedState() {
    state.wordToGet = "DOG";
    state.currentWord = "D";
    addLetter("O", 0, 0);
    Randomisation.wordsDone = 3;
    Randomisation.timeToNewLetter = Long.MAX_VALUE;

    GameState.newGame();

    // newGame replaces the state object instead of clearing it, so the old reference must differ.
    assertFalse(state == GameState.thisState);
    assertEquals("CAT", GameState.thisState.wordToGet);
    assertEquals("", GameState.thisState.currentWord);
    assertTrue(GameState.thisState.letters.isEmpty());
    assertEquals(0, Randomisation.wordsDone);
    assertTrue(Randomisation.timeToNewLetter <= System.currentTimeMillis());
  }
}
