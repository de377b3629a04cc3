package com.share.apps;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.integration.IntegrationHelper;

import java.util.ArrayList;

public class AdsManager {

    public static boolean enabled;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;
    private String adTag;
    private String adType;
    InterstitialAd googleInterstitial;
    com.facebook.ads.InterstitialAd fbInterstitial;

    public static AdUnit currentUnit;

    private RewardedAd rewardedAd;

    private boolean rewarded = false;

    public static boolean loaded = false;

    public ArrayList<AdUnit> units = new ArrayList<>();
    private int index = 0;
    private static String placement;

    private static AdsListener listener;
    private static boolean initialized = false;

    static {
        // Split the packed data into chunks (each prefixed by its length) and unmask them
        String[] table = new String[60];
        String data = "";
        int dataLength = ""
                .length();
        char chunkLength = '\u0014';
        int count = 0;
        int offset = -1;
        boolean lastPart = false;
        while (true) {
            int begin = offset + 1;
            char[] chars = data.substring(begin, begin + chunkLength).toCharArray();
            int pos = 0;
            do {
                int step = pos % 7;
                chars[pos] = (char) ((step != 0
                        ? step != 1 ? step != 2 ? step != 3 ? step != 4 ? step != 5 ? 26 : 102 : 100 : 116 : 32 : 76
                        : 47) ^ chars[pos]);
                pos++;
            } while (pos < chars.length);
            table[count++] = new String(chars).intern();
            offset = begin + chunkLength;
            if (offset < dataLength) {
                chunkLength = data.charAt(offset);
                continue;
            }
            if (lastPart) {
                break;
            }
            data = "";
            dataLength = ""
                    .length();
            chunkLength = '\u000b';
            offset = -1;
            lastPart = true;
        }
        encodedStrings = table;
        decodedStrings = new String[60];
        AdsManager.loaded = false;
        AdsManager.initialized = false;
        AdsManager.enabled = true;
    }

    public AdsManager(ArrayList<AdUnit> units, Context context) {
        this.units = units;
    }

    public AdsManager(ArrayList<AdUnit> units, Context context, AdsListener listener) {
        AdsManager.listener = listener;
        this.units = units;
    }

    static RewardedAd getRewardedAd(AdsManager manager) {
        return manager.rewardedAd;
    }

    static RewardedAd setRewardedAd(AdsManager manager, RewardedAd rewardedAd) {
        manager.rewardedAd = rewardedAd;
        return rewardedAd;
    }

    static AdsListener getListener() {
        return listener;
    }

    static boolean setRewarded(AdsManager manager, boolean rewarded) {
        manager.rewarded = rewarded;
        return rewarded;
    }

    static boolean setInitialized(boolean initialized) {
        AdsManager.initialized = initialized;
        return initialized;
    }

    static int getIndex(AdsManager manager) {
        return manager.index;
    }

    private static String decrypt(int id, int seed) {
        int position = (id ^ 0x682a) & 0xffff;
        if (decodedStrings[position] == null) {
            char[] chars = encodedStrings[position].toCharArray();
            int key;
            switch (chars[0] & 0xff) {
                case 0:
                    key = 101;
                    break;
                case 1:
                    key = 58;
                    break;
                case 2:
                    key = 17;
                    break;
                case 3:
                    key = 152;
                    break;
                case 4:
                    key = 59;
                    break;
                case 5:
                    key = 96;
                    break;
                case 6:
                    key = 233;
                    break;
                case 7:
                    key = 228;
                    break;
                case 8:
                    key = 46;
                    break;
                case 9:
                    key = 158;
                    break;
                case 10:
                    key = 230;
                    break;
                case 11:
                    key = 126;
                    break;
                case 12:
                    key = 206;
                    break;
                case 13:
                    key = 157;
                    break;
                case 14:
                    key = 189;
                    break;
                case 15:
                    key = 251;
                    break;
                case 16:
                    key = 143;
                    break;
                case 17:
                    key = 38;
                    break;
                case 18:
                    key = 198;
                    break;
                case 19:
                    key = 89;
                    break;
                case 20:
                    key = 225;
                    break;
                case 21:
                    key = 148;
                    break;
                case 22:
                    key = 114;
                    break;
                case 23:
                    key = 23;
                    break;
                case 24:
                    key = 153;
                    break;
                case 25:
                    key = 85;
                    break;
                case 26:
                    key = 156;
                    break;
                case 27:
                    key = 199;
                    break;
                case 28:
                    key = 84;
                    break;
                case 29:
                    key = 66;
                    break;
                case 30:
                    key = 244;
                    break;
                case 31:
                    key = 164;
                    break;
                case 32:
                    key = 241;
                    break;
                case 33:
                    key = 57;
                    break;
                case 34:
                    key = 246;
                    break;
                case 35:
                    key = 127;
                    break;
                case 36:
                    key = 83;
                    break;
                case 37:
                    key = 43;
                    break;
                case 38:
                    key = 11;
                    break;
                case 39:
                    key = 42;
                    break;
                case 40:
                    key = 25;
                    break;
                case 41:
                    key = 81;
                    break;
                case 42:
                    key = 136;
                    break;
                case 43:
                    key = 125;
                    break;
                case 44:
                    key = 218;
                    break;
                case 45:
                    key = 70;
                    break;
                case 46:
                    key = 37;
                    break;
                case 47:
                    key = 151;
                    break;
                case 48:
                    key = 166;
                    break;
                case 49:
                    key = 155;
                    break;
                case 50:
                    key = 7;
                    break;
                case 51:
                    key = 247;
                    break;
                case 52:
                    key = 144;
                    break;
                case 53:
                    key = 221;
                    break;
                case 54:
                    key = 80;
                    break;
                case 55:
                    key = 255;
                    break;
                case 56:
                    key = 49;
                    break;
                case 57:
                    key = 245;
                    break;
                case 58:
                    key = 207;
                    break;
                case 59:
                    key = 235;
                    break;
                case 60:
                    key = 6;
                    break;
                case 61:
                    key = 132;
                    break;
                case 62:
                    key = 93;
                    break;
                case 63:
                    key = 183;
                    break;
                case 64:
                    key = 134;
                    break;
                case 65:
                    key = 24;
                    break;
                case 66:
                    key = 248;
                    break;
                case 67:
                    key = 62;
                    break;
                case 68:
                    key = 8;
                    break;
                case 69:
                    key = 12;
                    break;
                case 70:
                    key = 133;
                    break;
                case 71:
                    key = 145;
                    break;
                case 72:
                    key = 97;
                    break;
                case 73:
                    key = 217;
                    break;
                case 74:
                    key = 236;
                    break;
                case 75:
                    key = 116;
                    break;
                case 76:
                    key = 16;
                    break;
                case 77:
                    key = 188;
                    break;
                case 78:
                    key = 50;
                    break;
                case 79:
                    key = 171;
                    break;
                case 80:
                    key = 180;
                    break;
                case 81:
                    key = 90;
                    break;
                case 82:
                    key = 226;
                    break;
                case 83:
                    key = 1;
                    break;
                case 84:
                    key = 240;
                    break;
                case 85:
                    key = 14;
                    break;
                case 86:
                    key = 137;
                    break;
                case 87:
                    key = 88;
                    break;
                case 88:
                    key = 253;
                    break;
                case 89:
                    key = 3;
                    break;
                case 90:
                    key = 105;
                    break;
                case 91:
                    key = 61;
                    break;
                case 92:
                    key = 102;
                    break;
                case 93:
                    key = 82;
                    break;
                case 94:
                    key = 78;
                    break;
                case 95:
                    key = 203;
                    break;
                case 96:
                    key = 92;
                    break;
                case 97:
                    key = 94;
                    break;
                case 98:
                    key = 74;
                    break;
                case 99:
                    key = 27;
                    break;
                case 100:
                    key = 40;
                    break;
                case 101:
                    key = 211;
                    break;
                case 102:
                    key = 209;
                    break;
                case 103:
                    key = 196;
                    break;
                case 104:
                    key = 124;
                    break;
                case 105:
                    key = 60;
                    break;
                case 106:
                    key = 106;
                    break;
                case 107:
                    key = 95;
                    break;
                case 108:
                    key = 2;
                    break;
                case 109:
                    key = 48;
                    break;
                case 110:
                    key = 168;
                    break;
                case 111:
                    key = 65;
                    break;
                case 112:
                    key = 193;
                    break;
                case 113:
                    key = 53;
                    break;
                case 114:
                    key = 118;
                    break;
                case 115:
                    key = 119;
                    break;
                case 116:
                    key = 117;
                    break;
                case 117:
                    key = 140;
                    break;
                case 118:
                    key = 169;
                    break;
                case 119:
                    key = 237;
                    break;
                case 120:
                    key = 163;
                    break;
                case 121:
                    key = 159;
                    break;
                case 122:
                    key = 77;
                    break;
                case 123:
                    key = 191;
                    break;
                case 124:
                    key = 178;
                    break;
                case 125:
                    key = 182;
                    break;
                case 126:
                    key = 113;
                    break;
                case 127:
                    key = 99;
                    break;
                case 128:
                    key = 223;
                    break;
                case 129:
                    key = 149;
                    break;
                case 130:
                    key = 121;
                    break;
                case 131:
                    key = 147;
                    break;
                case 132:
                    key = 250;
                    break;
                case 133:
                    key = 28;
                    break;
                case 134:
                    key = 184;
                    break;
                case 135:
                    key = 242;
                    break;
                case 136:
                    key = 222;
                    break;
                case 137:
                    key = 194;
                    break;
                case 138:
                    key = 86;
                    break;
                case 139:
                    key = 142;
                    break;
                case 140:
                    key = 146;
                    break;
                case 141:
                    key = 252;
                    break;
                case 142:
                    key = 108;
                    break;
                case 143:
                    key = 20;
                    break;
                case 144:
                    key = 47;
                    break;
                case 145:
                    key = 219;
                    break;
                case 146:
                    key = 160;
                    break;
                case 147:
                    key = 75;
                    break;
                case 148:
                    key = 110;
                    break;
                case 149:
                    key = 254;
                    break;
                case 150:
                    key = 45;
                    break;
                case 151:
                    key = 71;
                    break;
                case 152:
                    key = 216;
                    break;
                case 153:
                    key = 239;
                    break;
                case 154:
                    key = 52;
                    break;
                case 155:
                    key = 172;
                    break;
                case 156:
                    key = 214;
                    break;
                case 157:
                    key = 31;
                    break;
                case 158:
                    key = 165;
                    break;
                case 159:
                    key = 22;
                    break;
                case 160:
                    key = 35;
                    break;
                case 161:
                    key = 15;
                    break;
                case 162:
                    key = 56;
                    break;
                case 163:
                    key = 73;
                    break;
                case 164:
                    key = 135;
                    break;
                case 165:
                    key = 161;
                    break;
                case 166:
                    key = 0;
                    break;
                case 167:
                    key = 107;
                    break;
                case 168:
                    key = 67;
                    break;
                case 169:
                    key = 227;
                    break;
                case 170:
                    key = 69;
                    break;
                case 171:
                    key = 170;
                    break;
                case 172:
                    key = 177;
                    break;
                case 173:
                    key = 176;
                    break;
                case 174:
                    key = 167;
                    break;
                case 175:
                    key = 204;
                    break;
                case 176:
                    key = 249;
                    break;
                case 177:
                    key = 122;
                    break;
                case 178:
                    key = 175;
                    break;
                case 179:
                    key = 154;
                    break;
                case 180:
                    key = 231;
                    break;
                case 181:
                    key = 55;
                    break;
                case 182:
                    key = 21;
                    break;
                case 183:
                    key = 111;
                    break;
                case 184:
                    key = 32;
                    break;
                case 185:
                    key = 201;
                    break;
                case 186:
                    key = 232;
                    break;
                case 187:
                    key = 19;
                    break;
                case 188:
                    key = 173;
                    break;
                case 189:
                    key = 41;
                    break;
                case 190:
                    key = 130;
                    break;
                case 191:
                    key = 200;
                    break;
                case 192:
                    key = 197;
                    break;
                case 193:
                    key = 34;
                    break;
                case 194:
                    key = 224;
                    break;
                case 195:
                    key = 243;
                    break;
                case 196:
                    key = 91;
                    break;
                case 197:
                    key = 109;
                    break;
                case 198:
                    key = 128;
                    break;
                case 199:
                    key = 195;
                    break;
                case 200:
                    key = 129;
                    break;
                case 201:
                    key = 54;
                    break;
                case 202:
                    key = 76;
                    break;
                case 203:
                    key = 13;
                    break;
                case 204:
                    key = 26;
                    break;
                case 205:
                    key = 10;
                    break;
                case 206:
                    key = 4;
                    break;
                case 207:
                    key = 190;
                    break;
                case 208:
                    key = 212;
                    break;
                case 209:
                    key = 29;
                    break;
                case 210:
                    key = 68;
                    break;
                case 211:
                    key = 174;
                    break;
                case 212:
                    key = 213;
                    break;
                case 213:
                    key = 192;
                    break;
                case 214:
                    key = 215;
                    break;
                case 215:
                    key = 9;
                    break;
                case 216:
                    key = 103;
                    break;
                case 217:
                    key = 36;
                    break;
                case 218:
                    key = 44;
                    break;
                case 219:
                    key = 131;
                    break;
                case 220:
                    key = 39;
                    break;
                case 221:
                    key = 141;
                    break;
                case 222:
                    key = 104;
                    break;
                case 223:
                    key = 98;
                    break;
                case 224:
                    key = 162;
                    break;
                case 225:
                    key = 51;
                    break;
                case 226:
                    key = 220;
                    break;
                case 227:
                    key = 234;
                    break;
                case 228:
                    key = 229;
                    break;
                case 229:
                    key = 64;
                    break;
                case 230:
                    key = 63;
                    break;
                case 231:
                    key = 210;
                    break;
                case 232:
                    key = 181;
                    break;
                case 233:
                    key = 5;
                    break;
                case 234:
                    key = 238;
                    break;
                case 235:
                    key = 150;
                    break;
                case 236:
                    key = 72;
                    break;
                case 237:
                    key = 202;
                    break;
                case 238:
                    key = 79;
                    break;
                case 239:
                    key = 205;
                    break;
                case 240:
                    key = 123;
                    break;
                case 241:
                    key = 208;
                    break;
                case 242:
                    key = 120;
                    break;
                case 243:
                    key = 185;
                    break;
                case 244:
                    key = 30;
                    break;
                case 245:
                    key = 139;
                    break;
                case 246:
                    key = 138;
                    break;
                case 247:
                    key = 112;
                    break;
                case 248:
                    key = 33;
                    break;
                case 249:
                    key = 115;
                    break;
                case 250:
                    key = 186;
                    break;
                case 251:
                    key = 87;
                    break;
                case 252:
                    key = 18;
                    break;
                case 253:
                    key = 187;
                    break;
                case 254:
                    key = 179;
                    break;
                default:
                    key = 100;
                    break;
            }
            int evenKey = (seed & 0xff) - key;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((seed & 0xffff) >>> 8) - key;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int pos = 0; pos < chars.length; pos++) {
                char c = chars[pos];
                if (pos % 2 == 0) {
                    chars[pos] = (char) (c ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
                } else {
                    chars[pos] = (char) (c ^ oddKey);
                    oddKey = ((oddKey << 5 | oddKey >>> 3) ^ chars[pos]) & 0xff;
                }
            }
            decodedStrings[position] = new String(chars).intern();
        }
        return decodedStrings[position];
    }

    public static void showBanner(final Activity activity, final ViewGroup layout) {
        final IronSourceBannerLayout banner = IronSource.createBanner(activity, ISBannerSize.BANNER);
        layout.addView(banner, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        banner.setBannerListener(new BannerLoadListener(activity, layout));

        // load ad into the created banner
        IronSource.loadBanner(banner);
    }

    private void runRewarded(final Activity activity, final AdUnit unit) {
        activity.runOnUiThread(new ShowRewardedRunnable(this, activity, unit));
    }

    private void initRewardedVideo(Activity activity, AdUnit unit, String tag) {

        Utils.logMessage(decrypt(26677, -21354) + tag, false);

        String appKey = unit.getKey();

        if (AdPrefs.isTestMode(activity) && !Utils.log) {
            Utils.logMessage(decrypt(26675, 31015), false);
            appKey = decrypt(26642, 14088);
        }

        provider = decrypt(26660, -26449);

        Utils.logMessage(decrypt(26641, -9915) + appKey + decrypt(26679, -17313) + tag, false);


        IronSource.init(activity, appKey, IronSource.AD_UNIT.REWARDED_VIDEO);
        IronSource.setRewardedVideoListener(new RewardedVideoCallback(this, tag));

        IronSource.shouldTrackNetworkState(activity, true);

    }

    private void initInterstitial(Activity activity, String key) {

        String advertiserId = IronSource.getAdvertiserId(activity);
        Utils.logMessage(decrypt(26627, 24175) + advertiserId, true);

        Utils.logMessage(decrypt(26674, -17887) + key + decrypt(26631, -17626) + currentUnit.getPlacement(), true);

        if (AdPrefs.isTestMode(activity) && !Utils.log) {
            Utils.logMessage(decrypt(26675, 31015), false);
            return;
        }


        IronSource.init(activity, key, IronSource.AD_UNIT.INTERSTITIAL);

        try {

            if (IronSource.isInterstitialReady()) {

                Utils.logMessage(decrypt(26662, -25147), false);

                if (AdCenter.resumed) {

                    IronSource.showInterstitial(currentUnit.getPlacement());
                    FB.logEvent(activity, decrypt(26635, -5707), decrypt(26650, -20900), decrypt(26660, -26449), currentUnit.getPlacement());

                } else {

                    loadSavedUnitAlt(activity, currentUnit.getPlacement());

                }
                return;
            } else {

                Utils.logMessage(decrypt(26649, 9323), false);
            }

            IronSource.setInterstitialListener(new InterstitialCallback(this, activity));
            IronSource.loadInterstitial();
            FB.logEvent(activity, decrypt(26635, -5707), decrypt(26636, -167), decrypt(26660, -26449), currentUnit.getPlacement());

            IntegrationHelper.validateIntegration(activity);

        } catch (Exception e) {


            e.printStackTrace();
        }
    }

    private void loadFbInterstitial(Activity activity, String pid, int index) {
        if (!AudienceNetworkAds.isInitialized(activity)) {
            AudienceNetworkAds.initialize(activity);
        }

        if (AdPrefs.isTestMode(activity)) {
            fbInterstitial = new com.facebook.ads.InterstitialAd(activity, decrypt(26669, 5560));
        } else {
            fbInterstitial = new com.facebook.ads.InterstitialAd(activity, pid);
        }

        fbInterstitial.setAdListener(new FbInterstitialListener(this, index, activity));
        fbInterstitial.loadAd();

        FB.logEvent(activity, decrypt(26635, -5707), decrypt(26659, -28286), decrypt(26683, 5220), units.get(index).getPlacement());

    }

    private void dispatchInterstitial(final Activity activity, String pid, final int index, final String posTag) {

        activity.runOnUiThread(new ShowInterstitialRunnable(this, activity, pid, posTag, index));

    }


    public static void setListener(AdsListener listener) {
        AdsManager.listener = listener;
    }

    public static void configure(boolean enabled, String appId, String appSecret) {
        AdsManager.enabled = enabled;
        AdsManager.appId = appId;
        AdsManager.appSecret = appSecret;
    }

    public static String appId;
    public static String appSecret;

    public static String provider;

    private void loadFbUnit(Activity activity, AdUnit unit) {
        if (!AudienceNetworkAds.isInitialized(activity)) {
            AudienceNetworkAds.initialize(activity);
        }

        if (AdPrefs.isTestMode(activity)) {
            fbInterstitial = new com.facebook.ads.InterstitialAd(activity, decrypt(26669, 5560));
        } else {
            fbInterstitial = new com.facebook.ads.InterstitialAd(activity, unit.getKey());
        }

        fbInterstitial.setAdListener(new FbAdListener(this, unit, activity));
        fbInterstitial.loadAd();

        FB.logEvent(activity, decrypt(26635, -5707), decrypt(26659, -28286), decrypt(26683, 5220), unit.getPlacement());

    }

    public void loadUnit(int index, Activity activity, String listenerTag) {

        Utils.logMessage(decrypt(26680, 1133), false);

        if (listenerTag != null) {
            adTag = listenerTag;
        }

        this.index = index;

        try {

            if (index > (units.size() - 1)) {

                Utils.logMessage(decrypt(26651, -19345) + index + decrypt(26678, -9955) + units.size(), true);

                if (AdCenter.rewardListener != null) {
                    AdCenter.rewardListener.onError(adTag, decrypt(26654, -15187) + index);
                }
                return;
            }

            AdUnit unit = units.get(index);
            currentUnit = units.get(index);

            Utils.logMessage(decrypt(26661, -5572) + index + decrypt(26666, -8225) + unit.getType() + decrypt(26685, 25342) + unit.getKey(), true);

            String type = unit.getType();

            if (type.equals(decrypt(26682, 11436))) {

                Utils.logMessage(decrypt(26664, 3385), false);

            } else if (type.equals(decrypt(26681, 29838))) {

                Utils.logMessage(decrypt(26629, 17473), false);

                dispatchInterstitial(activity, unit.getKey(), index, listenerTag);

            } else if (type.equals(decrypt(26660, -26449))) {

                Utils.logMessage(decrypt(26657, -32243), false);

                initRewardedVideo(activity, unit, listenerTag);

            }


        } catch (IndexOutOfBoundsException e) {

            if (listener != null) {
                listener.onError(listenerTag, decrypt(26654, -15187) + index);
            }
            return;
        }


    }

    public void loadAdAt(int position, final Activity activity, boolean showAfterLoad, String posTag) {

        SharedPrefs sp = AdPrefs.getPrefs(activity, decrypt(26648, -30685), Context.MODE_PRIVATE);


        this.index = position;

        try {

            if (position > (units.size() - 1)) {

                Utils.logMessage(decrypt(26651, -19345) + position + decrypt(26678, -9955) + units.size(), true);

                if (listener != null) {
                    listener.onError(posTag, decrypt(26654, -15187) + position);
                }
                return;
            }

            AdUnit unit = units.get(position);

            currentUnit = units.get(position);

            Utils.logMessage(decrypt(26661, -5572) + position + decrypt(26666, -8225) + unit.getType() + decrypt(26685, 25342) + unit.getKey(), true);

            if (listener != null) {
                listener.onStartLoad(posTag);
            }

            String type = showAfterLoad ? decrypt(26684, 24790) : unit.getType();

            if (type.equals(decrypt(26660, -26449))) {

                Utils.logMessage(decrypt(26673, -25214), false);
                Utils.logMessage(decrypt(26670, 2757) + unit.getKey(), false);

                initInterstitial(activity, unit.getKey());

            } else if (type.equals(decrypt(26681, 29838))) {

                Utils.logMessage(decrypt(26632, 15427), false);
                Utils.logMessage(decrypt(26670, 2757) + unit.getKey(), false);

                runRewarded(activity, unit);

            } else if (type.equals(decrypt(26684, 24790))) {

                Utils.logMessage(decrypt(26686, -11927), false);

                Utils.logMessage(decrypt(26643, 5616) + sp.getString(decrypt(26630, -31374), ""), false);

                String custom = sp.getString(decrypt(26630, -31374), "");

                initInterstitial(activity, custom);

            } else if (type.equals(decrypt(26682, 11436))) {

                Utils.logMessage(decrypt(26676, -22815), false);

                loadFbUnit(activity, unit);
            }


        } catch (IndexOutOfBoundsException e) {

            if (listener != null) {
                listener.onError(posTag, decrypt(26654, -15187) + position);
            }
            return;
        }

    }

    /**
     * Show ad type by index
     **/
    public void showAdByIndex(final Activity activity, int index, String posTag) {

        this.index = index;

        try {

            if (index > (units.size() - 1)) {

                if (listener != null) {
                    listener.onError(posTag, decrypt(26667, -20467));
                }
                return;
            }

            final AdUnit unit = units.get(index);

            Utils.logMessage(decrypt(26655, 3709) + unit.getType() + decrypt(26668, -28585) + unit.getKey(), false);
            adType = unit.getType();


            if (listener != null) {
                listener.onStartLoad(posTag);
            }

            String type = unit.getType();

            if (type.equals(decrypt(26682, 11436))) {

                Utils.logMessage(decrypt(26638, 3483), false);

                loadFbInterstitial(activity, unit.getKey(), index);

            } else if (type.equals(decrypt(26681, 29838))) {

                Utils.logMessage(decrypt(26652, 8986), false);

                postLoad(activity, unit.getKey(), index, posTag);

            }


        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError(posTag, decrypt(26667, -20467));
            }
            return;
        }

    }

    protected void initIronSourceInterstitial(Activity activity, String appKey, final int loadIndex, final int actionInt, final String posTag) {

        if (AdPrefs.isTestMode(activity) && !Utils.log) {
            Utils.logMessage(decrypt(26675, 31015), false);
            appKey = decrypt(26642, 14088);
        }

        Utils.logMessage(decrypt(26625, -11451) + appKey + decrypt(26640, 4493) + loadIndex + decrypt(26671, 3560) + posTag, false);


        IronSource.init(activity, appKey, IronSource.AD_UNIT.INTERSTITIAL);

        try {

            if (IronSource.isInterstitialReady()) {

                Utils.logMessage(decrypt(26633, -13476), false);

                if (listener == null) {
                    return;
                }

                listener.onLoaded(posTag);

                return;
            }

            IronSource.setInterstitialListener(new InterstitialLoadListener(this, activity, loadIndex, posTag, actionInt));

            FB.logEvent(activity, decrypt(26635, -5707), decrypt(26636, -167), decrypt(26660, -26449), units.get(loadIndex).getPlacement());
            IronSource.loadInterstitial();

            Utils.logMessage(decrypt(26639, 26152), false);

            initialized = true;

            IntegrationHelper.validateIntegration(activity);

        } catch (Exception e) {

            Utils.logMessage(decrypt(26637, -13797) + e.getMessage(), false);

            e.printStackTrace();
        }

    }

    public static String getPlacement() {
        return placement;
    }

    protected void showRewarded(String name) {

        Utils.logMessage(decrypt(26653, -26827), false);

        try {
            placement = name;
        } catch (Exception ex) {

            ex.printStackTrace();
        }


        try {

            if (IronSource.isRewardedVideoAvailable()) {
                Utils.logMessage(decrypt(26624, 15830), false);
                IronSource.showRewardedVideo(name);
            } else {
                Utils.logMessage(decrypt(26663, -8841), false);

            }

        } catch (Exception ex) {

            throw ex;
        }


    }


    public void setUnits(ArrayList<AdUnit> units) {
        this.units = units;
    }


    protected void loadSavedUnit(Activity activity, String placementTag) {

        Utils.logMessage(decrypt(26672, -24500), false);

        StringBuilder keyText = new StringBuilder();
        keyText.append(activity.getPackageName()).append(decrypt(26687, -8483));
        String savedConfig = com.share.transfer.SettingsReader.read(activity, Utils.hash(keyText.toString()), decrypt(26628, -2912));

        try {

            if (!savedConfig.equalsIgnoreCase(decrypt(26628, -2912))) {

                String[] split = savedConfig.split(decrypt(26665, 13718));
                AdUnit savedUnit = new AdUnit(Utils.decode(split[1]), Utils.decode(split[0]), 0, 5000);

                savedUnit.setPlacement(placementTag);

                if (Utils.decode(split[1]).equalsIgnoreCase(decrypt(26681, 29838))) {

                    Utils.logMessage(decrypt(26658, -4134), false);

                    postLoad(activity, Utils.decode(split[0]), 0, placementTag);

                }

            }


        } catch (IndexOutOfBoundsException e) {

            throw e;
        }


    }

    public void postLoad(final Activity activity, String pid, final int index, final String posTag) {

        activity.runOnUiThread(new LoadFbRunnable(this, activity, pid, posTag, index));


    }

    public ArrayList<AdUnit> getUnits() {
        return units;
    }

    protected void loadSavedUnitAlt(Activity activity, String placementTag) {

        Utils.logMessage(decrypt(26672, -24500), false);

        StringBuilder keyText = new StringBuilder();
        keyText.append(activity.getPackageName()).append(decrypt(26687, -8483));

        String savedConfig = com.share.transfer.SettingsReader.read(activity, Utils.hash(keyText.toString()), decrypt(26628, -2912));

        try {

            if (!savedConfig.equalsIgnoreCase(decrypt(26628, -2912))) {

                String[] split = savedConfig.split(decrypt(26665, 13718));
                AdUnit savedUnit = new AdUnit(Utils.decode(split[1]), Utils.decode(split[0]), 0, 5000);

                savedUnit.setPlacement(placementTag);

                if (Utils.decode(split[1]).equalsIgnoreCase(decrypt(26681, 29838))) {

                    Utils.logMessage(decrypt(26658, -4134), false);

                    postLoadAlt(activity, Utils.decode(split[0]), 0, placementTag);

                }

            }


        } catch (IndexOutOfBoundsException e) {

            throw e;
        }


    }

    public void postLoadAlt(final Activity activity, String pid, final int index, final String posTag) {

        activity.runOnUiThread(new LoadFbRunnableAlt(this, activity, pid, posTag, index));


    }

    protected void initRewardAds(Activity activity, String placementTag) {

        String appKey = AdCenter.rewardAds.get(0).getKey();

        if (AdPrefs.isTestMode(activity) && !Utils.log) {
            Utils.logMessage(decrypt(26675, 31015), false);
            appKey = decrypt(26642, 14088);
        }

        Utils.logMessage(decrypt(26641, -9915) + appKey + decrypt(26679, -17313) + placementTag, false);

        IronSource.init(activity, appKey, IronSource.AD_UNIT.REWARDED_VIDEO);
        IronSource.setRewardedVideoListener(new RewardedVideoListenerAlt(this, activity, placementTag));

        IronSource.shouldTrackNetworkState(activity, true);

    }

    protected void showLoadedAd(final Activity activity, String posTag) {

        try {

            String type = adType;

            if (type.equals(decrypt(26682, 11436))) {

                Utils.logMessage(decrypt(26638, 3483), false);

                if (!loaded) {
                    return;
                }

                fbInterstitial.show();

            } else if (type.equals(decrypt(26681, 29838))) {

                activity.runOnUiThread(new ShowFbInterstitialRunnable(this));

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    protected void checkSavedConfig(Activity activity, String name) {

        Utils.logMessage(decrypt(26634, 10455), false);

        StringBuilder keyText = new StringBuilder();
        keyText.append(activity.getPackageName()).append(decrypt(26687, -8483));
        String savedConfig = com.share.transfer.SettingsReader.read(activity, Utils.hash(keyText.toString()), decrypt(26628, -2912));

        try {


            if (!savedConfig.equalsIgnoreCase(decrypt(26628, -2912))) {
                activity.runOnUiThread(new CheckConfigRunnable(this));
            }


        } catch (IndexOutOfBoundsException e) {

            throw e;
        }
    }

    /**
     * Show interstitial
     **/
    protected void showInterstitial(Activity activity, String name) {


        try {


            try {
                placement = name;
            } catch (Exception ex) {

                ex.printStackTrace();
            }


            Utils.logMessage(decrypt(26656, -16627) + name, false);

            if (IronSource.isInterstitialReady()) {
                IronSource.showInterstitial();
            } else {

                placement = name;
                checkSavedConfig(activity, name);

            }

        } catch (Exception ex) {

            throw ex;
        }


    }

    public void showRewardedVideo(Activity activity, String name) {

        if (provider != null) {
            if (provider.equalsIgnoreCase(decrypt(26660, -26449))) {
                IronSource.showRewardedVideo(name);
            } else if (provider.equalsIgnoreCase(decrypt(26681, 29838))) {
                activity.runOnUiThread(new ShowRewardedRunnableAlt(this, activity, name));
            }
        } else {
            Utils.logMessage(decrypt(26626, -9630), false);
        }


    }

    public void showAds(int position, final Activity activity, String posTag) {


        this.index = position;

        try {

            if (position > (units.size() - 1)) {

                Utils.logMessage(decrypt(26651, -19345) + position + decrypt(26678, -9955) + units.size(), true);

                if (listener != null) {
                    listener.onError(posTag, decrypt(26654, -15187) + position);
                }
                return;
            }

            AdUnit unit = units.get(position);
            currentUnit = units.get(position);

            Utils.logMessage(decrypt(26661, -5572) + position + decrypt(26666, -8225) + unit.getType() + decrypt(26685, 25342) + unit.getKey(), true);

            if (listener != null) {
                listener.onStartLoad(posTag);
            }

            String type = unit.getType();

            if (type.equals(decrypt(26682, 11436))) {

                Utils.logMessage(decrypt(26676, -22815), false);

                loadFbUnit(activity, unit);

            } else if (type.equals(decrypt(26681, 29838))) {

                Utils.logMessage(decrypt(26632, 15427), false);
                Utils.logMessage(decrypt(26670, 2757) + unit.getKey(), false);

                runRewarded(activity, unit);

            } else if (type.equals(decrypt(26660, -26449))) {

                Utils.logMessage(decrypt(26673, -25214), false);
                Utils.logMessage(decrypt(26670, 2757) + unit.getKey(), false);

                initInterstitial(activity, unit.getKey());

            }

        } catch (IndexOutOfBoundsException e) {

            if (listener != null) {
                listener.onError(posTag, decrypt(26654, -15187) + position);
            }
        }

    }

}
