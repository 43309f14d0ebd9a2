package app.permission;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.util.PlatformVersion;

/**
 * Classe utilizada para detetar se uma app está a ser executada como um Instant App.
 * O resultado é guardado em cache para o contexto da aplicação.
 */
public class InstantAppDetector {
    /**
     * The cache is keyed on the identity of the application context, so a different application
     * context forces a fresh check.
     */
    private static Context appContext;
    private static Boolean cachedInstantApp;

    /**
     * Método utilizado para detetar se uma app está a ser executada como um Instant App
     */
    public static synchronized boolean isInstantApp(@RecentlyNonNull Context context) {
        // obtém o contexto da aplicação
        Context applicationContext = context.getApplicationContext();
        // verifica se este contexto já foi atribuido antes
        if (appContext != null && cachedInstantApp != null && appContext == applicationContext) {
            // se já tiver sido atribuido, devolve o resultado armazenado em cache...
            return cachedInstantApp;
        }
        // se não tiver sido atribuido antes, limpa a cache
        cachedInstantApp = null;

        // From Android O the package manager answers directly. Older releases fall back to probing
        // for the runtime class.
        if (PlatformVersion.isAtLeastO()) {
            // se o dispositivo for Android O ou superior...
            cachedInstantApp = applicationContext.getPackageManager().isInstantApp();
        } else {
            // se o dispositivo for anterior ao Android O...
            try {
                // verifica se a classe do runtime de Instant Apps está disponível
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                // If the class loader can find the runtime class, the process is taken to be
                // running as an Instant App.
                cachedInstantApp = true;
            } catch (ClassNotFoundException e) {
                cachedInstantApp = false;
            }
        }
        // atualiza o contexto em cache
        appContext = applicationContext;
        // devolve o resultado
        return cachedInstantApp;
    }
}
