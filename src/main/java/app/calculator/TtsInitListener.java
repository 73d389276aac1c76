package app.calculator;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public final CounterFragment activity;

    public final String language;

    public TtsInitListener(CounterFragment activity, String language) {
        this.activity = activity;
        this.language = language;
    }

    @Override
    public final void onInit(int status) {
        CounterFragment activity = this.activity;
        String language = this.language;
        // The language is set only when the engine reports success; otherwise tts keeps its
        // default language.
        if (status == TextToSpeech.SUCCESS) {
            activity.tts.setLanguage(Locale.forLanguageTag(language));
        }
    }
}
