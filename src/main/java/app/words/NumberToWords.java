/*
 * Spells a non-negative whole amount in English words using Indian grouping. Crores are taken off
 * first, by recursion, then lakhs, thousands and hundreds, and finally the last two digits, with
 * each group joined by single spaces.
 */
package app.words;

/**
 * Writes an amount in English words in the Indian system: crore, lakh, thousand, hundred.
 */
public final class NumberToWords {
    private static final String[] UNITS = {"", "One", "Two", "Three", "Four", "Five", "Six", "Seven",
            "Eight", "Nine", "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen",
            "Seventeen", "Eighteen", "Nineteen"};
    private static final String[] TENS = {"", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty",
            "Seventy", "Eighty", "Ninety"};

    private NumberToWords() {
    }

    /** 150500 gives "One Lakh Fifty Thousand Five Hundred"; 0 gives "". */
    public static String convert(long number) {
        StringBuilder words = new StringBuilder();
        if (number >= 10000000) {
            // The crore count can itself be above 99, so it is spelled by recursion: 1234567890
            // gives convert(123) followed by Crore.
            append(words, convert(number / 10000000) + " Crore");
            number %= 10000000;
        }
        long[] places = {100000, 1000, 100};
        String[] names = {" Lakh", " Thousand", " Hundred"};
        // After the crore step the number is below 10000000, so each quotient here is at most 99
        // and fits belowHundred. For example, 150500 gives 1 Lakh, then 50 Thousand, then 5
        // Hundred, and leaves 0.
        for (int i = 0; i < places.length; i++) {
            if (number >= places[i]) {
                append(words, belowHundred((int) (number / places[i])) + names[i]);
                number %= places[i];
            }
        }
        if (number > 0) {
            append(words, belowHundred((int) number));
        }
        return words.toString();
    }

    private static String belowHundred(int n) {
        if (n < 20) {
            return UNITS[n];
        }
        // Teens come straight from UNITS. 40 gives Forty and 47 gives Forty Seven.
        return n % 10 == 0 ? TENS[n / 10] : TENS[n / 10] + " " + UNITS[n % 10];
    }

    private static void append(StringBuilder words, String part) {
        // A space goes only between parts, so the result never starts with one.
        if (words.length() > 0) {
            words.append(' ');
        }
        words.append(part);
    }
}
