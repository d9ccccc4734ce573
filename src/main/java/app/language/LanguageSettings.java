package app.language;

import runtime.ArgChecks;

import locale.LanguageStore;

import com.onesignal.user.internal.properties.e_2;

/**
 * The stored model's language wins; the device provider answers only when the model holds none.
 */
public final class LanguageSettings implements LanguageStore {

    private final e_2 _propertiesModelStore;

    private JsonPostRequest deviceLanguageProvider;


    public LanguageSettings(
            e_2 _propertiesModelStore
    ) {
        ArgChecks.checkNotNull(_propertiesModelStore, "_propertiesModelStore");
        this._propertiesModelStore = _propertiesModelStore;

        deviceLanguageProvider = new JsonPostRequest();
    }

    @Override
    public String getLanguage() {
        String language = ((com.onesignal.user.internal.properties.c_2) _propertiesModelStore.getModel()).getLanguage();
        // Only null falls back to the device language; an empty string is returned as it is.
        return language == null ? deviceLanguageProvider.getLanguage() : language;
    }

    @Override
    public void setLanguage(String value) {
        // This setter never stores null, because null is rejected before the model is written.
        ArgChecks.checkNotNull(value, "value");
        ((com.onesignal.user.internal.properties.c_2) _propertiesModelStore.getModel()).setLanguage(value);
    }
}
