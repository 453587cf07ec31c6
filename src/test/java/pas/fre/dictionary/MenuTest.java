/*
 * Tests the dictionary's start by feeding it text in place of standard input and capturing what it
 * prints, then checking both the printed lines and the shared Menu.records map. Because records is
 * static and each call to main loads the blocks again, the map lasts across tests and runs. Tests
 * that inspect it call run first, so the blocks are loaded whatever order the tests run in.
 * Loading again must not grow the map, which keepsLoadOrderAndEachPairOnce checks.
 */
package pas.fre.dictionary;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;

public class MenuTest
{
    /** Runs the program's start on the given input and returns the lines it printed. */
    private static List<String> run(String input) throws IOException
    {
        // Saves the real streams so they can be put back after main has run.
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try
        {
            // The input is encoded as UTF-8 because main decodes standard input as UTF-8; another
            // charset would garble accented headwords such as "pâle".
            System.setIn(new ByteArrayInputStream(input.getBytes(UTF_8)));
            System.setOut(new PrintStream(printed, true, UTF_8));
            Menu.main(new String[0]);
        }
        finally
        {
            // Restoring in finally keeps later tests on the real streams even if main throws.
            System.setIn(in);
            System.setOut(out);
        }
        // Empty input gives an empty list, since main prints nothing when it reads no line.
        return printed.toString(UTF_8).lines().collect(Collectors.toList());
    }

    @Test
    public void startPrintsEachTranslationOfAHeadwordAndSaysWhenNoneIsFound() throws IOException
    {
        // "barrage" has one row in OtherRecords and three in OtherRecords2, one of them the same.
        assertEquals(
            List.of("بند (band)", "تاويلو (tawilu)", "د بند (d band)",
                "no translation found for \"xyzzy\"", "no translation found for \"\""),
            run("barrage\nxyzzy\n\n"));
    }

    @Test
    public void everyBlockIsLoaded() throws IOException
    {
        // Empty input ends main's read loop at once, so this call only loads the blocks.
        run("");
        // A headword that only OtherRecords, OtherRecords2, 3, 4, 6, 7, 8 and 11 hold,
        // in that order.
        for (String headword : List.of("à coulisse", "banlieue", "compléter", "dictature", "humide",
            "malice", "papillon", "transformer"))
        {
            assertTrue(headword, Menu.records.containsKey(headword));
        }
    }

    @Test
    public void headwordsMatchOnlyExactly() throws IOException
    {
        // Case and a trailing space both count, so "Pale" and "pale " find nothing.
        assertEquals(
            List.of("no translation found for \"Pale\"", "no translation found for \"pale \""),
            run("Pale\npale \n"));
        assertEquals(List.of(List.of("ژړ", "zhr")), new ArrayList<>(Menu.records.get("pâle")));
        assertFalse(Menu.records.get("pale").contains(List.of("ژړ", "zhr")));
    }

    @Test
    public void keepsLoadOrderAndEachPairOnce() throws IOException
    {
        run("");
        // A second run calls each check() again, and each set must still hold each pair once.
        run("");
        // OtherRecords gives "هيڅ"; OtherRecords11 gives it again last, after four others.
        assertEquals(
            List.of(List.of("هيڅ", "his"), List.of("بې اثره", "b 'atharah"),
                List.of("د صفر", "d sifr"), List.of("صفر", "sifr"), List.of("مردود", "mardud")),
            new ArrayList<>(Menu.records.get("zéro")));
        // Two Pashto texts that share a transliteration are two pairs.
        assertEquals(2, Menu.records.get("manger").stream()
            .filter(pair -> pair.get(1).equals("wakhuri")).count());
    }

    @Test
    public void computedPashtoTextsAreKept() throws IOException
    {
        run("");
        assertTrue(Menu.records.get("confrérie").contains(List.of("ورورولۍ", "warurulạy")));
        assertTrue(Menu.records.get("conter").contains(List.of("ته وواي", "tah wwayy")));
    }
}
