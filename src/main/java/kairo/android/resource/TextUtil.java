/*
 * Text helpers for archive contents: decoding an entry as UTF-8 lines, splitting on a literal
 * separator with optional trimming, dropping of empties and lowercasing, and plain substring
 * replacement.
 */
package kairo.android.resource;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Pattern;

public class TextUtil
{
    public static String[] readLines(Archive archive, String name, boolean trim)
    {
        byte[] data = archive.get(name);
        if (data == null) return null;
        // Splits on LF or CRLF; String.split drops trailing empty lines, so "a\n\n" gives one
        // element.
        String[] lines = new String(data, StandardCharsets.UTF_8).split("\r?\n");
        if (trim) for (int i = 0 ; i < lines.length ; i ++) lines[i] = lines[i].trim();
        return lines;
    }

    public static String[] split(String text, String separator, boolean trim, boolean dropEmpty, boolean lowerCase)
    {
        // Pattern.quote makes the separator literal and limit -1 keeps trailing empties, so
        // "a,,b," split on "," gives a, "", b, "" before any filtering.
        return Arrays.stream(text.split(Pattern.quote(separator), -1)).map(s -> trim ? s.trim() : s)
                .filter(s -> !dropEmpty || !s.isEmpty()).map(s -> lowerCase ? s.toLowerCase() : s).toArray(String[]::new);
    }

    public static String replace(String text, String from, String to)
    {
        return text.replace(from, to);
    }
}
