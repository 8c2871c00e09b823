/*
 * Constant tables of strings only. There are three groups of Android package names, each paired
 * with a further array that is empty here. There are also two folder lists: one of folders to
 * search for a binary and one of system mounts. Every member is static, and the class cannot be
 * instantiated, so callers read the arrays directly.
 */
package ixrarex.payment;

/**
 * What RootDetector looks for: packages of root managers, of apps that need root to tamper with
 * others, and of apps that hide root (each with a list of further names), and the folders a su
 * binary is found in.
 */
public final class RootPaths {
    /**
     * Full Android application package names, twelve in all.
     */
    public static final String[] firstPackages = {
            "com.noshufou.android.su",
            "com.noshufou.android.su.elite",
            "eu.chainfire.supersu",
            "com.koushikdutta.superuser",
            "com.thirdparty.superuser",
            "com.yellowes.su",
            "com.topjohnwu.magisk",
            "com.kingroot.kinguser",
            "com.kingo.root",
            "com.smedialink.oneclickroot",
            "com.zhiqupk.root.global",
            "com.alephzain.framaroot"
    };
    /**
     * Empty, so the first group is exactly the twelve names above; adding names here widens the
     * group without editing that list.
     */
    public static final String[] firstExtraPackages = {};

    public static final String[] secondPackages = {
            "com.koushikdutta.rommanager",
            "com.koushikdutta.rommanager.license",
            "com.dimonvideo.luckypatcher",
            "com.chelpus.lackypatch",
            "com.ramdroid.appquarantine",
            "com.ramdroid.appquarantinepro",
            "com.android.vending.billing.InAppBillingService.COIN",
            "com.android.vending.billing.InAppBillingService.LUCK",
            "com.chelpus.luckypatcher",
            "com.blackmartalpha",
            "org.blackmart.market",
            "com.allinone.free",
            "com.repodroid.app",
            "org.creeplays.hack",
            "com.baseappfull.fwd",
            "com.zmapp",
            "com.dv.marketmod.installer",
            "org.mobilism.android",
            "com.android.wp.net.log",
            "com.android.camera.update",
            "cc.madkite.freedom",
            "com.solohsu.android.edxp.manager",
            "org.meowcat.edxposed.manager",
            "com.xmodgame",
            "com.cih.game_cih",
            "com.charles.lpoqasert",
            "catch_.me_.if_.you_.can_"
    };
    /**
     * Empty, so the second group is the twenty-seven names above.
     */
    public static final String[] secondExtraPackages = {};

    public static final String[] thirdPackages = {
            "com.devadvance.rootcloak",
            "com.devadvance.rootcloakplus",
            "de.robv.android.xposed.installer",
            "com.saurik.substrate",
            "com.zachspong.temprootremovejb",
            "com.amphoras.hidemyroot",
            "com.amphoras.hidemyrootadfree",
            "com.formyhm.hiderootPremium",
            "com.formyhm.hideroot"
    };
    /**
     * Empty, so the third group is the nine names above.
     */
    public static final String[] thirdExtraPackages = {};

    /**
     * Each ends with "/"; the folders on PATH are searched too.
     */
    public static final String[] binarySearchPaths = {
            "/data/local/",
            "/data/local/bin/",
            "/data/local/xbin/",
            "/sbin/",
            "/su/bin/",
            "/system/bin/",
            "/system/bin/.ext/",
            "/system/bin/failsafe/",
            "/system/sd/xbin/",
            "/system/usr/we-need-root/",
            "/system/xbin/",
            "/cache/",
            "/data/",
            "/dev/"
    };

    /**
     * System folders that a device which is not rooted never mounts read-write.
     */
    public static final String[] notWritablePaths = {
            "/system",
            "/system/bin",
            "/system/sbin",
            "/system/xbin",
            "/vendor/bin",
            "/sbin",
            "/etc"
    };

    /**
     * Private and empty, so the class only serves as a holder for the static arrays.
     */
    private RootPaths() {
    }
}
