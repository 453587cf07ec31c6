package pas.fre.dictionary;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the rows that the OtherRecords blocks hand over and starts the program: a French-Pashto
 * look-up that reads French headwords from standard input and prints their translations.
 */
public class Menu
{
    /**
     * Each French headword, exactly as given, with its translations in the order they were loaded.
     * A translation is the pair (Pashto text, transliteration): the transliteration alone does not
     * tell rows apart. The set keeps a pair once, however often a block or a second check() passes
     * it again.
     */
    static final Map<String, Set<List<String>>> records = new HashMap<>();

    /** Keeps one row under its French headword, unless that headword already holds the pair. */
    public static void loadrecords(String french, String pashto, String transliteration)
    {
        records.computeIfAbsent(french, k -> new LinkedHashSet<>())
            .add(List.of(pashto, transliteration));
    }

    /**
     * Loads every block, then reads one French headword a line from standard input, until its end,
     * and prints that headword's translations, one a line. Input and output are UTF-8.
     */
    public static void main(String[] args) throws IOException
    {
        OtherRecords.check();
        OtherRecords2.check();
        OtherRecords3.check();
        OtherRecords4.check();
        OtherRecords6.check();
        OtherRecords7.check();
        OtherRecords8.check();
        OtherRecords11.check();

        BufferedReader in =
            new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        String line;
        while ((line = in.readLine()) != null)
        {
            Set<List<String>> translations = records.get(line);
            if (translations == null)
            {
                out.println("no translation found for \"" + line + "\"");
                continue;
            }
            for (List<String> pair : translations)
            {
                out.println(pair.get(0) + " (" + pair.get(1) + ")");
            }
        }
    }
}
