package app.permission;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Build;

import androidx.annotation.RecentlyNonNull;
import androidx.core.util.Pair;

import com.google.android.gms.common.util.PlatformVersion;

/**
 * # PackageHelper
 *
 * Classe utilitária para utilização da classe PackageManager
 *
 */
public class PackageHelper {
    // contexto para utilizar nas chamadas
    @RecentlyNonNull protected final Context context;

    /**
     * Construtor da classe
     *
     * @param context
     *  Contexto no qual a classe é utilizada
     */
    public PackageHelper(@RecentlyNonNull Context context) {
        // guarda o contexto
        this.context = context;
    }

    /**
     * Método utilizado para verificar se o caller tem a permissão "perm"
     *
     * @param perm
     *  Nome da permissão
     * @return
     *  Resultado da verificação da permissão
     */
    public int checkCallingPermission(@RecentlyNonNull String perm) {
        // This also grants the permission to this same process, so a call made outside an IPC call
        // checks this app itself.
        return context.checkCallingOrSelfPermission(perm);
    }

    /**
     * Método utilizado para verificar se um package tem a permissão "perm"
     *
     * @param perm
     *  Nome da permissão
     * @param pkg
     *  Nome do package
     * @return
     *  Resultado da verificação da permissão
     */
    public int checkPackagePermission(@RecentlyNonNull String perm, @RecentlyNonNull String pkg) {
        // Returns PERMISSION_GRANTED or PERMISSION_DENIED for the named package, regardless of who
        // is calling.
        return context.getPackageManager().checkPermission(perm, pkg);
    }

    /**
     * Método utilizado para devolver o ApplicationInfo do package "packageName"
     *
     * @param packageName
     *  Nome do package
     * @param flags
     *  Flags adicionais
     * @return
     *  ApplicationInfo do package
     * @throws PackageManager.NameNotFoundException
     *  Se o package especificado não for encontrado
     */
    @RecentlyNonNull public ApplicationInfo getAppInfo(@RecentlyNonNull String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    /**
     * Método utilizado para devolver a label da app correspondente ao package "packageName"
     *
     * @param packageName
     *  Nome do package
     * @return
     *  Label da app
     * @throws PackageManager.NameNotFoundException
     *  Se o package especificado não for encontrado
     */
    @RecentlyNonNull public CharSequence getAppLabel(@RecentlyNonNull String packageName) throws PackageManager.NameNotFoundException {
        // Looks up the ApplicationInfo with no flags before resolving the label. Throws if the
        // package is not installed.
        return context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    /**
     * Método utilizado para devolver a label e o icon da app correspondente ao package "packageName"
     *
     * @param packageName
     *  Nome do package
     * @return
     *  Label e o icon da app
     * @throws PackageManager.NameNotFoundException
     *  Se o package especificado não for encontrado
     */
    @RecentlyNonNull public Pair<CharSequence, Drawable> getAppLabelAndIcon(@RecentlyNonNull String packageName) throws PackageManager.NameNotFoundException {
        // The ApplicationInfo is fetched once and used for both the label and the icon.
        ApplicationInfo ai = context.getPackageManager().getApplicationInfo(packageName, 0);
        return Pair.create(context.getPackageManager().getApplicationLabel(ai), context.getPackageManager().getApplicationIcon(ai));
    }

    /**
     * Método utilizado para devolver o PackageInfo do package "packageName"
     *
     * @param packageName
     *  Nome do package
     * @param flags
     *  Flags adicionais
     * @return
     *  PackageInfo do package
     * @throws PackageManager.NameNotFoundException
     *  Se o package especificado não for encontrado
     */
    @RecentlyNonNull public PackageInfo getPackageInfo(@RecentlyNonNull String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    /**
     * Método utilizado para devolver se o caller é um Instant App
     *
     * @return
     *  Se o caller é um Instant App
     */
    public boolean isCallerInstantApp() {
        // verifica se a UID do caller é a mesma da app...
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            // se o UID for igual, verifica se esta própria app é um Instant App
            return InstantAppDetector.isInstantApp(context);
        }
        // Before Android O, a caller from another UID is always reported as not being an Instant
        // App.
        if (PlatformVersion.isAtLeastO()) {
            // se o dispositivo for Android O ou superior...
            // obtém o nome do package do caller
            String instantAppPackageName = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            // getNameForUid can return null for an unknown UID, and that case also returns false.
            if (instantAppPackageName != null) {
                // verifica se esse package é um Instant App
                return context.getPackageManager().isInstantApp(instantAppPackageName);
            }
        }
        // devolve que o caller não é um instant app
        return false;
    }

    /**
     * Método utilizado para verificar se uma determinada UID é o package "packageName"
     *
     * @param uid
     *  UID id
     * @param packageName
     *  Package name
     * @return
     *  Se a UID é o package
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final boolean isPackageOfUid(int uid, @RecentlyNonNull String packageName) {
        // verifica se o dispositivo é KitKat ou superior...
        if (PlatformVersion.isAtLeastKitKat()) {
            // checkPackage throws SecurityException when the package does not belong to the UID,
            // so reaching the return means it does.
            try {
                // verifica se o package pertence à UID
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                // A missing AppOps service surfaces as a NullPointerException, which the
                // SecurityException catch below does not absorb.
                if (appOpsManager == null) {
                    throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
                }
                appOpsManager.checkPackage(uid, packageName);
                return true;
            } catch (SecurityException ignored) {
                // caso ocorra uma exceção
                // a UID em causa não é o package
                return false;
            }
        }
        // se o dispositivo for anterior ao KitKat...
        // obtém todos os packages para a UID dada
        String[] packages = context.getPackageManager().getPackagesForUid(uid);
        // Before KitKat, ownership is decided by scanning the UID's package list. A shared UID can
        // own several packages, and any match counts.
        if (packageName != null && packages != null) {
            for (int i = 0; i < packages.length; i++) {
                // verifica se algum é igual ao package dado
                if (packageName.equals(packages[i])) {
                    return true;
                }
            }
        }
        // Reached when nothing matched, when the package list is null, or when packageName is
        // null.
        return false;
    }
}
