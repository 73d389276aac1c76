/*
 * Sets the fragment's text-to-speech language from a language tag once the engine reports
 * successful setup, and changes nothing on failure; fragment.tts must already be assigned when
 * this runs.
 */
package app.calculator;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public final CounterFragment fragment;

    public final String language;

    public TtsInitListener(CounterFragment fragment, String language) {
        this.fragment = fragment;
        this.language = language;
    }

    @Override
    public final void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            fragment.tts.setLanguage(Locale.forLanguageTag(language));
        }
    }
}
