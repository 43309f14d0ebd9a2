package v4;

/**
 * The details screens' base: the same ads, started in three steps under either set of names.
 */
public class BaseActivity2 extends BaseActivity {

    public void MobileAd() {
        attachActivity(this);
    }

    public void setupViews() {
        MobileAd();
    }

    public void setupHandlers() {
        initAD();
    }

    public void loadVerbData() {
        loadAds();
    }
}
