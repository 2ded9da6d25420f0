/*
 * Holds one game's state in the static thisState: the panel size, letters at positions relative to
 * the centre, the target word and the letters spelled so far. tick moves each letter by its
 * velocity, and letterHit removes clicked letters and builds currentWord. newGame replaces the
 * instance, so callers must reread thisState instead of keeping the old object.
 */
package testgame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GameState {

  public int xWidth = 0;
  public int xCenter = 0;

  public int yWidth = 200;
  public int yCenter = 200;


  public int letterSize = 20;
  public int letterHalfSize = 10;

  public String wordToGet = "CAT";
  public String currentWord = "";

  public static GameState thisState = new GameState();

  // Synchronized: the animator thread adds letters while the UI thread copies and removes them.
  public List<Letter> letters = Collections.synchronizedList(new ArrayList<Letter>());

//== Tick

  public void tick() {
    for (Letter letter : new ArrayList<Letter>(letters)) {
      letter.xLoc += letter.xVel;
      letter.yLoc += letter.yVel;
    }
  }

  //== New Game

  public static void newGame() {
    thisState = new GameState();
    Randomisation.refresh();
 }

 //== Letter Hit

  public void letterHit(int x, int y)  {
    x -= xCenter;
    y -= yCenter;

    boolean hit = false;
    String hitLetter = "";

    for (Letter l : new ArrayList<Letter>(letters)) {
      // A click hits any letter within the half-size in both axes; overlapping letters are all
      // removed, but only the last one's character is used.
      if (Math.abs(l.xLoc-x) < letterHalfSize && Math.abs(l.yLoc-y) < letterHalfSize) {
        hit = true;
        hitLetter = l.letter;
        letters.remove(l);
      }
    }
    if (hit) {
      currentWord = currentWord + hitLetter;

      // A wrong letter resets progress; for example, with "CAT", clicking C and then T gives "CT",
      // which is cleared to "".
      if (!wordToGet.startsWith(currentWord)) {
        currentWord = "";
        System.out.println("Spelling fail..");
      }

      if (wordToGet.equals(currentWord)) {
        System.out.println("Well done!");

        Randomisation.newWord();
        currentWord = "";
      }
    }
    System.out.println(wordToGet +"\t"+currentWord);
  }
}
