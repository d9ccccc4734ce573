/*
 * Resolves the app language for the OneSignal language context. Reads use the language stored on
 * the properties model and fall back to the device's language when the model holds none. Writes go
 * straight to the model, so a later read returns the value that was set.
 */
package app.language;

import kotlin.jvm.internal.Intrinsics;

import com.onesignal.core.internal.language.ILanguageContext;
import com.onesignal.core.internal.language.impl.LanguageProviderDevice;

import com.onesignal.user.internal.properties.PropertiesModelStore;

public final class LanguageSettings implements ILanguageContext {

    private final PropertiesModelStore _propertiesModelStore;

    private LanguageProviderDevice deviceLanguageProvider;


    public LanguageSettings(
            PropertiesModelStore _propertiesModelStore
    ) {
        Intrinsics.checkNotNullParameter(_propertiesModelStore, "_propertiesModelStore");
        this._propertiesModelStore = _propertiesModelStore;

        // Created once per instance and asked only when the model has no stored language.
        deviceLanguageProvider = new LanguageProviderDevice();
    }

    @Override
    public String getLanguage() {
        String language = _propertiesModelStore.getModel().getLanguage();
        // A null model value means no language was ever set, so the device provider answers
        // instead.
        return language == null ? deviceLanguageProvider.getLanguage() : language;
    }

    @Override
    public void setLanguage(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        _propertiesModelStore.getModel().setLanguage(value);
    }
}
