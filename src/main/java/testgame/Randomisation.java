/*
 * Picks target words and spawns letters using static state shared by all callers.
 * checkForNewLetter adds a letter of the current word once its deadline passes. Each letter gets a
 * random velocity whose x part grows with wordsDone.
 */
package testgame;

import java.util.Random;

public class Randomisation {

  static int wordsDone = 0;

  static Random wordSelection = new Random(123);
  static Random letterSelection = new Random(123);

  static String words[] = {"CAT", "DOG", "MOUSE", "CHICKEN", "BUDGIE"};


  public static void refresh() {
    timeToNewLetter = System.currentTimeMillis();
    wordSelection = new Random(123);
    wordsDone = 0;
  }

  static long timeToNewLetter = System.currentTimeMillis();

  public static void newWord() {
    int randomWord=letterSelection.nextInt(words.length);
    String word = words[randomWord];
    GameState.thisState.wordToGet = word;
    System.out.println("Now spell: "+word);

    // Reseeded from the count before it is incremented: the first completed word reseeds with 0,
    // the second with 1.
    letterSelection = new Random(wordsDone);

    wordsDone++;
  }

  public static void newLetter() {
    Letter l = new Letter();

    String wordToGet = GameState.thisState.wordToGet;

    int randomLetter = letterSelection.nextInt(wordToGet.length());

    l.letter = wordToGet.substring(randomLetter, randomLetter + 1);
    l.xVel = Math.random() * 2 - 1;
    l.yVel = Math.random() * 2 - 1;

    // After two words the x velocity lies in [-3, 3).
    l.xVel *= (1+wordsDone);

    GameState.thisState.letters.add(l);
  }

  public static void checkForNewLetter() {
    if (timeToNewLetter < System.currentTimeMillis()) {
      newLetter();
      // nextInt(500) yields 0 to 499, so letters appear every 500 to 999 ms.
      timeToNewLetter = System.currentTimeMillis() + 500 + letterSelection.nextInt(500);
    }
  }

}
