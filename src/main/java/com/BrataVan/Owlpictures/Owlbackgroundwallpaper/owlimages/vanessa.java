/*
 * This activity shows a horizontal gallery of wallpaper thumbnails and previews the full-size
 * image for the selected position on a background task. It lets the user set that image as the
 * wallpaper, save it to Downloads, or share it through a cache file and a FileProvider. At
 * creation it decodes a raw settings file into the "lipstick" preferences, loads dozens of fields
 * from them, writes per-launch counters and random values, and builds the gallery. It then checks
 * the JSON config cached under "huntsville", versioned by "traverse", against a Firebase Realtime
 * Database node before applyConfig() runs. That config and the sigh helper's daily counts decide
 * whether the motor and basil ad slots load or show, from applyConfig(), from showGalleryAd()
 * (driven by getView calls) and from onResume().
 */
package com.BrataVan.Owlpictures.Owlbackgroundwallpaper.owlimages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

/**
 * Wallpaper gallery screen. The gallery shows the thumbnails list, while preview, wallpaper, save
 * and share all read wallpapers at the same position. Both lists must therefore resolve the same
 * number of names in the same order.
 */
public class vanessa extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    /**
     * Returns true when the directory already exists or mkdirs creates it with its parents. It
     * returns false only when the path is absent and cannot be created, and it logs that case.
     */
    public static boolean rajendrakumar(String str) {
        File file = new File(str);
        boolean made = true;
        if (!file.exists() && !file.mkdirs()) {
            Log.e("abandoned :: ", "substrates");
            made = false;
        }
        return made;
    }

    /**
     * Only the write permission is checked. onClick calls this just on API 23 and above, where
     * storage permission is granted at runtime.
     */
    public boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Request code passed to requestPermissions. onRequestPermissionsResult does not compare it,
     * so any grant result re-runs whichever action tastes names.
     */
    int cactus;
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is examined, which is the write permission because it is first in
        // the requested array. tastes set to 1 replays a save and 2 replays a share, using
        // whatever gallery position is selected when the grant arrives.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (this.tastes == 1) {
                saveToDownloads(this.gallery.getSelectedItemPosition());
            }
            if (this.tastes == 2) {
                share(this.gallery.getSelectedItemPosition());
            }
        }
    }

    private void requestStoragePermission() {
        // The first array entry decides the outcome in onRequestPermissionsResult. The remaining
        // entries do not change which action runs.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, this.cactus);
    }
    /**
     * Like most String fields below, these are filled from "lipstick" preference keys in onCreate.
     * A key that is absent yields the empty default held in totally.
     */
    String over, basil, balaraj, macos, dinapati;
    /**
     * clues counts gallery ads triggered in this instance and picks the first-ad threshold while
     * it is 0. blackburn counts onResume calls. onCreate zeroes both.
     */
    long clues, blackburn;
    String luncheon;
    String ramp;
    String posting;
    String father;
    String binary;
    private Gallery gallery;
    FirebaseDatabase librarian;
    first prevalent;
    String inland;
    String totally, empower, pratik, autonomy;
    String reply;
    String keywords, sampat, gonzales, looked, adaptors, railways;
    String dukes, botanical, wireless;
    String cycles, lipitor;
    String deprived, luxurious, misal, leeds;
    /**
     * Version of the cached config, read from "traverse". It is 0 when nothing is cached, and then
     * seedLocalConfig() runs and the value becomes guiana.
     */
    Long cows;
    /**
     * Set to true once the remote version read finishes, whether it returns data or is cancelled.
     */
    boolean hemant;
    /**
     * Parsed from the "grass" preference, which falls back to empower. It serves as the default
     * config version and as the minimum version for which the cached config is applied without a
     * remote match.
     */
    long guiana;
    /**
     * Parsed from the same "grass" key as guiana. It is the exclusive-plus-one bound for the
     * random values drawn in onCreate and the quality passed to Bitmap.compress in share().
     */
    int expertise;
    /**
     * Full-size images, filled from the diego array and read at the gallery position by preview,
     * apply, save and share.
     */
    private ArrayList<Integer> wallpapers;
    private ArrayList<Integer> thumbnails;
    /**
     * Pending storage action while permission is requested: 1 means save to Downloads, 2 means
     * share.
     */
    int tastes;
    String brasil, airfare;
    /**
     * Random value in 1..expertise drawn once per onCreate. applyConfig() compares it with the
     * config's ortho to decide whether ads stay enabled for this launch.
     */
    long reid;
    String duplicated;
    /**
     * Config parsed from the "huntsville" JSON. getView, showGalleryAd and applyConfig each
     * re-parse it from preferences before use.
     */
    commanding absence;
    commanding mLocalConfig;
    first synonym;
    String order, disks, motor;
    /**
     * Parsed from the "asses" preference with empower as the fallback, so that preference must
     * hold a number or onCreate throws.
     */
    long competent;
    /**
     * When true, onItemSelected starts no preview decode.
     */
    boolean shepherd, regional;
    DatabaseReference nonsense;

    /**
     * Counts getView calls since the last gallery ad, and getView compares it with the config
     * thresholds. onCreate and strip() reset it.
     */
    int prohibit = 0;

    private vanessa.PreviewTask previewTask;

    /**
     * Bitmap currently shown in the preview. PreviewTask recycles it before showing the next one
     * so that only one full-size preview stays in memory.
     */
    private Bitmap mister;

    private ImageView grab;

    /**
     * Adapter over the thumbnail list. Every getView call also advances the gallery ad counter.
     */
    private class ImageAdapter extends BaseAdapter {
        vanessa indication;

        private LayoutInflater sequence;

        /**
         * Keeps the activity so that the thumbnails and counters can be read, and takes its
         * inflater for new item views.
         */
        ImageAdapter(vanessa indication) {
            this.indication = indication;
            this.sequence = indication.getLayoutInflater();
        }

        /**
         * The count comes from the thumbnail list. Positions past the end of wallpapers would fail
         * when the preview, wallpaper or share code reads that index.
         */
        public int getCount() {
            return this.indication.thumbnails.size();
        }

        /**
         * Item and id are both the position itself, since the adapter has no separate model
         * objects.
         */
        public Object getItem(int i) {
            return Integer.valueOf(i);
        }

        public long getItemId(int i) {
            return (long) i;
        }

        public View getView(int i, View view, ViewGroup viewGroup) {
            ImageView imageView;
            // Every getView call counts toward the next showGalleryAd(), including calls for views
            // being recycled.
            vanessa.this.prohibit++;
            // When "huntsville" is empty, Gson returns null for empty input. In that case the ad
            // check is skipped and only the thumbnail is bound.
            vanessa.this.absence = new Gson().fromJson(vanessa.this.turanyu.getString("huntsville", vanessa.this.totally), commanding.class);
            if (vanessa.this.absence != null) {
                // The first ad needs prohibit - 5 > forefront, so with forefront 10 it fires on
                // the 16th call. Later ads need prohibit > newsgroup, so with newsgroup 20 each
                // fires on the 21st call after a reset.
                if (vanessa.this.clues == 0) {
                    if (this.indication.prohibit - 5 > vanessa.this.absence.forefront) {
                        this.indication.showGalleryAd();
                        this.indication.prohibit = 0;
                        vanessa.this.clues++;
                    }
                } else if (this.indication.prohibit > vanessa.this.absence.newsgroup) {
                    this.indication.showGalleryAd();
                    this.indication.prohibit = 0;
                    vanessa.this.clues++;
                }
            }
            // Reuses the recycled view when the gallery supplies one, so only the image resource
            // changes.
            if (view == null) {
                // The atmaja layout's root must be an ImageView because of the cast.
                imageView = (ImageView) this.sequence.inflate(R.layout.atmaja, viewGroup, false);
            } else {
                imageView = (ImageView) view;
            }
            // Binds the thumbnail at position i. Positions and counts come from the thumbnails
            // list only.
            int resId = this.indication.thumbnails.get(i);
            imageView.setImageResource(resId);
            Drawable drawable = imageView.getDrawable();
            // A resource without a drawable is only logged, and the empty ImageView is still
            // returned.
            if (drawable != null) {
                drawable.setDither(true);
            } else {
                Log.e("pavement", String.format("sioux", new Object[]{Integer.valueOf(resId), Integer.valueOf(i)}));
            }
            return imageView;
        }
    }

    /**
     * Runs the basil slot only when every gate passes: both sigh counts are under the config
     * limits, "skins" is below 1, "realism" is true, and isDue returns true.
     */
    private void showGalleryAd() {
        // getView calls this only after parsing the same key to a non-null config, so the parse
        // here also yields a config.
        this.absence = new Gson().fromJson(this.turanyu.getString("huntsville", this.totally), commanding.class);

        if(this.absence.ions22 == null)
            this.absence.ions22 = "";

        // The basil slot's settings come from ions22. A null value is replaced with "" before it
        // is handed to summarized.
        summarized summarized = new summarized(this.absence.ions22);


        if (sigh.shownToday(this, basil) < summarized.dailyLimit) {
            if (sigh.clickedToday(this, basil) < summarized.interval) {
                if (this.turanyu.getLong("skins", 0) < 1) {
                    if (this.turanyu.getBoolean("realism", false)){
                        // isDue receives the slot's startAfter, every and maxAdapters from the
                        // config. The ad shows only when isDue agrees and an ad is already
                        // preloaded.
                        boolean trigger = sigh.isDue(this, basil, summarized.startAfter, summarized.every, summarized.maxAdapters);
                        if (trigger == true){
                            // When nothing is preloaded, no ad shows. getView has already reset
                            // prohibit, so the count starts again.
                            if (sigh.isPreloaded(this)) {
                                sigh.showPreloaded(this, summarized.threshold, basil);
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * The lists start with capacity 24 but grow to fit however many names resolve.
     */
    private void loadImages() {
        this.thumbnails = new ArrayList<>(24);
        this.wallpapers = new ArrayList<>(24);
        // diego supplies the full-size names and cops supplies the thumbnail names. Both are
        // resolved in this app's package.
        addImages(getResources(), getApplication().getPackageName(), R.array.diego, R.array.cops);
    }

    /**
     * Each name is resolved with getIdentifier using the resource type in binary, read from
     * "dividing". Names that resolve to 0 are skipped, so one list can end up shorter than the
     * other.
     */
    private void addImages(Resources resources, String str, int i, int i2) {
        for (String identifier : resources.getStringArray(i)) {
            int resId = resources.getIdentifier(identifier, binary, str);
            if (resId != 0) {
                this.wallpapers.add(resId);
            }
        }
        for (String identifier2 : resources.getStringArray(i2)) {
            int resId2 = resources.getIdentifier(identifier2, this.binary, str);
            if (resId2 != 0) {
                this.thumbnails.add(resId2);
            }
        }
    }

    /**
     * The first resume, which follows onCreate, only increments blackburn. From the second resume
     * on, the basil slot is reloaded when the same limits as showGalleryAd pass.
     */
    protected void onResume() {
        super.onResume();

        boolean allow = false;
        // Reopens the preferences so that later reads see values written while the activity was
        // paused.
        this.turanyu = getSharedPreferences("lipstick", MODE_PRIVATE);
        this.blackburn++;
        this.turanyu.getString("male", this.totally).equals(this.dukes);
        // On the second resume allow ends true whatever "male" holds, because the assignment after
        // the nested checks sets it unconditionally. From the third resume on it is set directly.
        if (this.blackburn > 1) {
            if (this.blackburn == 2) {
                if (!this.turanyu.getString("male", this.totally).equals(this.disks)) {
                    if (this.turanyu.getString("male", this.totally).equals(this.disks)) {
                        allow = true;
                    }
                }
                allow = true;
            }
            if (this.blackburn > 2) {
                allow = true;
            }

            if (allow){

                // absence must already hold a config from applyConfig() or getView. Otherwise this
                // dereference fails.
                if(this.absence.ions22 == null)
                    this.absence.ions22 = "";

                // Parses the basil slot settings from ions22, the same slot that showGalleryAd
                // later shows.
                summarized summarized = new summarized(this.absence.ions22);


                if (sigh.shownToday(this, basil) < summarized.dailyLimit) {
                    if (sigh.clickedToday(this, basil) < summarized.interval) {
                        if (this.turanyu.getLong("skins", 0) < 1)  {
                            if (this.turanyu.getBoolean("realism", false)){
                                // An ad that is already preloaded for basil, as recorded in
                                // sigh.regulate, is kept. An ad preloaded for another slot is
                                // released and replaced by a basil preload.
                                if (sigh.isPreloaded(this)) {
                                    // When isPreloaded holds and regulate equals basil, nothing is
                                    // called. Other passing cases run setNetwork and preload.
                                    if (sigh.regulate.equals(basil)){

                                    }
                                    else {
                                        sigh.release(this);
                                        sigh.setNetwork(summarized.network);
                                        sigh.preload(summarized.adUnit, this, basil);
                                    }
                                }
                                else {
                                    sigh.setNetwork(summarized.network);
                                    sigh.preload(summarized.adUnit, this, basil);
                                }
                            }
                        }
                    }
                }


            }
            if (!allow) {
                finish();
            }
        }

    }

    /**
     * Passes every activity result to sigh, whatever the request code.
     */
    protected void onActivityResult(int i, int i2, Intent intent) {
        sigh.handleActivityResult(i, i2, intent);
    }

    /**
     * Setter used by PreviewTask to record the bitmap shown, so the next preview can recycle it.
     */
    static void lesson(vanessa activity, Bitmap bitmap) {
        activity.mister = bitmap;
    }

    /**
     * Setter used by PreviewTask to clear the task reference once its result is shown.
     */
    static void setPreviewTask(vanessa activity, PreviewTask task) {
        activity.previewTask = task;
    }

    /**
     * wallpapers holds the full-size image, i is the gallery position. On IOException nothing is
     * counted and no screen opens.
     */
    private void applyWallpaper(int i) {
        // try-with-resources closes the raw stream even when setWallpaper throws.
        try (InputStream wallpaper = getResources().openRawResource(this.wallpapers.get(i))) {
            // Context.setWallpaper reads the stream and sets the system wallpaper to its image.
            setWallpaper(wallpaper);
            setResult(RESULT_OK);
            // Counters are updated and the next screen opens only after the wallpaper call
            // returned without an IOException.
            onApplied();
        } catch (IOException e) {
            Log.e("valmikivalmik", e.getMessage());
        }
    }

    /**
     * Records an apply: "timely" takes the "baridbaran" text, and the "voted" and "wesley"
     * counters each increase by one. Then reusable opens.
     */
    public void onApplied() {
        this.bookstore = this.turanyu.edit();
        this.bookstore.putString("timely", this.turanyu.getString("baridbaran", this.totally));
        // onCreate zeroes "voted" on each launch, so it counts applies since launch. onCreate does
        // not reset "wesley".
        this.bookstore.putLong("voted", this.turanyu.getLong("voted", 0) + 1);
        this.bookstore.putLong("wesley", this.turanyu.getLong("wesley", 0) + 1);
        this.bookstore.apply();
        this.turanyu = getSharedPreferences("lipstick", 0);
        startActivity(new Intent(this, reusable.class));
    }

    /**
     * denny applies the wallpaper, linkages saves it to Downloads, and mechanisms shares it, each
     * for the current gallery selection. Other ids do nothing.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.denny) {
            if (id != R.id.linkages) {
                if (id == R.id.mechanisms) {
                    // Below API 23 the manifest grants storage, so save and share run directly.
                    // Above it, a missing permission stores the action in tastes and asks for it.
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (hasStoragePermission()) {
                            share(this.gallery.getSelectedItemPosition());
                        } else {
                            this.tastes = 2;
                            requestStoragePermission();
                        }
                    } else {
                        share(this.gallery.getSelectedItemPosition());
                    }
                }
            } else if (Build.VERSION.SDK_INT >= 23) {
                if (hasStoragePermission()) {
                    saveToDownloads(this.gallery.getSelectedItemPosition());
                } else {
                    this.tastes = 1;
                    requestStoragePermission();
                }
            } else {
                saveToDownloads(this.gallery.getSelectedItemPosition());
            }
        } else {
            applyWallpaper(this.gallery.getSelectedItemPosition());
        }
    }

    /**
     * Shares the full-size image at position i as a PNG written into the cache directory and
     * exposed through the FileProvider.
     */
    private void share(int i) {
        InputStream image = getResources().openRawResource(this.wallpapers.get(i));
        // Decodes the whole resource into memory, because the shared file is re-encoded as PNG
        // instead of copied byte for byte.
        Bitmap decodeStream = BitmapFactory.decodeStream(image);
        try {
            image.close();

            // The share folder is cacheDir/brasil. mkdirs creates it if it is missing.
            File file = new File(getCacheDir(), this.brasil);
            file.mkdirs();

            // The file path is built by string concatenation onto the folder. It names the same
            // file as the URI below only when looked is the path separator.
            FileOutputStream fileOutputStream = new FileOutputStream(file + this.looked + this.gonzales + this.railways + this.adaptors);
            // For PNG, Android ignores the quality argument, so expertise has no effect on the
            // output.
            decodeStream.compress(Bitmap.CompressFormat.PNG, this.expertise, fileOutputStream);
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        File file2 = new File(getCacheDir(), this.brasil);
        // The authority must match a FileProvider in the manifest whose paths cover this cache
        // folder, otherwise getUriForFile throws.
        Uri uriForFile = FileProvider.getUriForFile(this, "com.BrataVan.Owlpictures.Owlbackgroundwallpaper.owlimages", new File(file2, this.gonzales + this.railways + this.adaptors));
        if (uriForFile != null) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            // Lets the receiving app read the cache file.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The MIME type comes from the provider, which derives it from the file extension.
            intent.setDataAndType(uriForFile, getContentResolver().getType(uriForFile));
            intent.putExtra("android.intent.extra.STREAM", uriForFile);
            // Opens a chooser titled with the "urge" preference text.
            startActivity(Intent.createChooser(intent, this.leeds));
        }
    }

    /**
     * Releases sigh's ad state. A preview decode that is still running is cancelled so that it no
     * longer touches the destroyed activity's views.
     */
    protected void onDestroy() {
        sigh.release(this);
        super.onDestroy();
        if (this.previewTask != null && this.previewTask.getStatus() != AsyncTask.Status.FINISHED) {
            this.previewTask.cancel(true);
            this.previewTask = null;
        }
    }

    /**
     * A decode still running for the previous selection is told to stop before a new one starts.
     * Since setCallbackDuringFling is false, this runs once when a fling settles, not for every
     * position passed.
     */
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        if (this.previewTask != null && this.previewTask.getStatus() != AsyncTask.Status.FINISHED) {
            this.previewTask.cancelDecode();
        }
        // Each selection starts a fresh PreviewTask for position i. Its reference is kept so that
        // the next selection or onDestroy can cancel it.
        if (!this.regional) {
            this.previewTask = (PreviewTask) new PreviewTask(this).execute(new Integer[]{Integer.valueOf(i)});
        }
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    SharedPreferences.Editor bookstore;
    SharedPreferences turanyu;

    /**
     * The steps must run in this order: settings import, field reads, per-launch writes, UI build,
     * then config reconciliation. Each step reads preferences written by the one before.
     */
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);

        this.blackburn = 0;
        this.clues = 0;

        this.turanyu = getSharedPreferences("lipstick", MODE_PRIVATE);
        this.bookstore = this.turanyu.edit();

        // Must run before any read below, because it writes the keys those reads expect.
        importSettings();

        // totally is the empty default for every preference read that follows.
        this.totally = "";
        this.empower = this.turanyu.getString("costumes", this.totally);
        this.reply = this.turanyu.getString("jitendra", this.totally);
        this.dukes = this.turanyu.getString("admitted", this.totally);
        this.wireless = this.turanyu.getString("aerial", this.totally);
        this.botanical = this.turanyu.getString("maui", this.totally);
        this.dinapati = this.turanyu.getString("raging", this.totally);
        this.motor = this.turanyu.getString("vegan", this.totally);
        this.basil = this.turanyu.getString("elem", this.totally);
        this.lipitor = this.turanyu.getString("tracked", this.totally);
        this.sampat = this.turanyu.getString("freq", this.totally);
        this.macos = this.turanyu.getString("sarasota", this.totally);
        this.keywords = this.turanyu.getString("mayen", this.totally);
        this.pratik = this.turanyu.getString("acarya", this.totally);
        this.autonomy = this.turanyu.getString("pointed", this.totally);
        this.deprived = this.turanyu.getString("dominant", this.totally);
        this.luxurious = this.turanyu.getString("gangbang", this.totally);
        this.disks = this.turanyu.getString("plate", this.totally);
        this.balaraj = this.turanyu.getString("rehab", this.totally);
        this.misal = this.turanyu.getString("automated", this.totally);
        this.cycles = this.turanyu.getString("chellamuthu", this.totally);
        this.gonzales = this.turanyu.getString("descending", this.totally);
        this.brasil = this.turanyu.getString("ever", this.totally);
        this.railways = this.turanyu.getString("montenegro", this.totally);
        this.airfare = this.turanyu.getString("curling", this.totally);
        this.inland = this.turanyu.getString("petition", this.totally);
        this.looked = this.turanyu.getString("aspects", this.totally);
        this.adaptors = this.turanyu.getString("societal", this.totally);
        this.luncheon = this.turanyu.getString("acad", this.totally);
        this.ramp = this.turanyu.getString("baahir", this.totally);
        this.posting = this.turanyu.getString("alarms", this.totally);
        this.father = this.turanyu.getString("torch", this.totally);
        this.reply = this.turanyu.getString("jitendra", this.totally);
        this.order = this.turanyu.getString("gartner", this.totally);
        this.binary = this.turanyu.getString("dividing", this.totally);
        this.leeds = this.turanyu.getString("urge", this.totally);

        // "grass", or "costumes" when it is absent, must hold a number that fits an int. Otherwise
        // these parses throw and creation fails.
        this.guiana = Long.parseLong(this.turanyu.getString("grass", this.empower));
        this.competent = Long.parseLong(this.turanyu.getString("asses", this.empower));
        this.expertise = Integer.parseInt(this.turanyu.getString("grass", this.empower));
        this.expertise = Integer.parseInt(this.turanyu.getString("grass", this.empower));
        try {
            int version = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        this.prohibit = 0;

        sigh.loadSettings(this);

        Random r = null;
        // expertise must be at least 1 or nextInt throws. With expertise 100, reid falls in
        // 1..100.
        this.reid = new Random().nextInt(this.expertise) + 1;
        this.bookstore = this.turanyu.edit();
        // "male" is rewritten on every launch with the "raging" value, and onResume compares it
        // with other values.
        this.bookstore.putString("male", this.dinapati);
        // "demand" counts launches. The three zeroed counters start each launch at 0 and are
        // incremented by apply, save and other screens.
        this.bookstore.putLong("demand", this.turanyu.getLong("demand", 0) + 1);
        this.bookstore.putLong("voted", 0);
        this.bookstore.putLong("neighbour", 0);
        this.bookstore.putLong("amanath", 0);
        r = new Random();
        // Eight slot names each get an "adapters" key holding a random value in 1..expertise,
        // drawn independently every launch.
        this.bookstore.putLong("adapters" + this.wireless, r.nextInt(this.expertise) + 1);
        r = new Random();
        this.bookstore.putLong("adapters" + this.botanical, r.nextInt(this.expertise) + 1);
        r = new Random();
        this.bookstore.putLong("adapters" + this.motor, r.nextInt(this.expertise) + 1);
        r = new Random();
        this.bookstore.putLong("adapters" + this.basil, r.nextInt(this.expertise) + 1);
        r = new Random();
        this.bookstore.putLong("adapters" + this.sampat, r.nextInt(this.expertise) + 1);
        r = new Random();
        this.bookstore.putLong("adapters" + this.macos, r.nextInt(this.expertise) + 1);
        r = new Random();
        this.bookstore.putLong("adapters" + this.pratik, r.nextInt(this.expertise) + 1);
        r = new Random();
        this.bookstore.putLong("adapters" + this.autonomy, r.nextInt(this.expertise) + 1);

        // "realism" is switched on every launch. applyConfig() may switch it off again when reid
        // exceeds ortho.
        this.bookstore.putBoolean("realism", true);
        // "lady" turns on error toasts. It starts false each launch, and applyConfig() sets it
        // only when the config's strategy equals balaraj.
        this.bookstore.putBoolean("lady", false);
        // Copies the "standing" value into "recruit" on every launch.
        this.bookstore.putString("recruit", this.turanyu.getString("standing", this.totally));

        this.bookstore.apply();
        this.turanyu = getSharedPreferences("lipstick", MODE_PRIVATE);

        // Builds the gallery after the field reads, because addImages needs binary to resolve
        // resource names.
        this.strip();

        Gson gson = new Gson();
        // A cached config exists only when "huntsville" is non-empty. Then its version is read
        // from "traverse".
        String json = this.turanyu.getString("huntsville", this.totally);

        this.prevalent = new first();
        this.cows = 0L;

        if (!json.equals(this.totally)) {
            this.prevalent.humour = gson.fromJson(json, commanding.class);
            this.cows = this.turanyu.getLong("traverse", 0);
            this.prevalent.skate = this.cows;
        }

        // With no cache, or with a cached version of 0, default values are seeded locally and the
        // version is taken as guiana.
        if (this.cows == 0) {
            this.seedLocalConfig();
            this.cows = this.guiana;
        }

        // The remote check needs an active connection and Google Play services. Each fallback path
        // applies the cache only when cows is at least guiana.
        if (this.lawful()) {
            try
            {
                if (this.paradise(this)) {
                    this.contexts = null;
                    this.librarian = FirebaseDatabase.getInstance();
                    // The node path is the "dominant" text followed by the "verde" value. Its
                    // "skate" child holds the remote config version.
                    this.nonsense = this.librarian.getReference(this.deprived + this.turanyu.getString("verde", this.totally)).child("skate");
                    this.hemant = false;

                    // Reads only the remote version. fetchRemoteConfig() fetches the full config
                    // only when it differs.
                    this.librarian.getReference(this.deprived + this.turanyu.getString("verde", this.totally)).child("skate").addListenerForSingleValueEvent(
                            new ValueEventListener() {
                                @Override
                                public void onDataChange(DataSnapshot dataSnapshot) {
                                    // An absent remote version causes the defaults to be written
                                    // to the node, and that version is then taken as guiana.
                                    hemant = true;
                                    contexts = dataSnapshot.getValue(Long.class);
                                    if (contexts == null){
                                        seedRemoteConfig();
                                        contexts = new Long(guiana);
                                    }
                                    // Matching versions apply the cache directly. For example,
                                    // cached 3 and remote 3 apply, while cached 3 and remote 5
                                    // trigger fetchRemoteConfig().
                                    if (contexts.longValue() == cows.longValue()) {
                                        applyConfig();
                                    } else {
                                        // A remote version of 999 keeps the cache without a fetch,
                                        // as long as the cached version is at least guiana.
                                        if( (contexts == 999L ) && (cows >= guiana)){
                                            applyConfig();
                                        }
                                        else {
                                            fetchRemoteConfig();
                                        }
                                    }
                                }

                                @Override
                                public void onCancelled(DatabaseError databaseError) {

                                    // A failed read shows its message only when "lady" is set. It
                                    // falls back to the cache under the same cows >= guiana rule.
                                    hemant = true;

                                    SharedPreferences turanyu = getSharedPreferences("lipstick", MODE_PRIVATE);
                                    boolean ind = turanyu.getBoolean("lady", false);

                                    if (ind == true) {
                                        Toast.makeText(vanessa.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                    if (cows >= guiana) {
                                        applyConfig();
                                    }
                                }
                            });
                } else {
                    // Without Play services, the "mole" text shows only when "lady" is set, and
                    // the cache is applied under the usual version rule.
                    SharedPreferences turanyu = getSharedPreferences("lipstick", MODE_PRIVATE);
                    boolean ind = turanyu.getBoolean("lady", false);

                    if (ind == true) {
                        Toast.makeText(this, "mole", Toast.LENGTH_LONG).show();
                    }
                    if (cows >= guiana) {
                        applyConfig();
                    }
                }
            }
            catch(Exception ex)
            {
                // Any exception from the Firebase setup lands here and falls back to the cached
                // config.
                SharedPreferences turanyu = getSharedPreferences("lipstick", MODE_PRIVATE);
                boolean ind = turanyu.getBoolean("lady", false);
                if (ind == true) {
                    Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
                }
                if (cows >= guiana) {
                    applyConfig();
                }
            }

        } else {
            // Offline launches skip the remote check and apply the cache only when its version is
            // at least guiana.
            if (this.cows >= this.guiana) {
                applyConfig();
            }
        }
    }

    // Reads the encoded raw settings file, decodes it and stores every quoted key/value pair in the preferences.
    private String importSettings() {
        String tmp = "";
        BufferedReader reader = null;
        InputStream ins = null;
        try {
            // R.raw.lows holds hex text. centred turns it into lines of quoted keys and values.
            ins = this.getResources().openRawResource(R.raw.lows);
            reader = new BufferedReader(new InputStreamReader(ins));
            // The buffer is sized from available(), the remaining byte count the raw resource
            // stream reports, and the whole file is read in one call.
            char[] chars = new char[ins.available()];
            reader.read(chars);
            reader.close();
            tmp = new String(chars);
            // The XOR key is built at runtime by mehr from two fixed strings, then centred decodes
            // the file content with it.
            tmp = centred(tmp, mehr("com.BrataVan.Owlpictures.Owlbackgroundwallpaper.owlimagesgoogle", "segamilwo.repapllawdnuorgkcablwO.serutciplwO.repapllawlwODH.moc"));
            this.bookstore = this.turanyu.edit();
            // Each line is split on double quotes. For example, "a":"b" splits into ["", "a", ":",
            // "b"], which gives key a and value b.
            String values[] = tmp.split("\n");
            for(int gh = 0; gh < values.length; gh++)
            {
                String parts[] = values[gh].split("\"");
                // Lines with fewer than four parts, such as blank lines, are skipped. A key that
                // appears again overwrites its earlier value.
                if (parts.length > 3)
                {
                    String key = parts[1];
                    String value = parts[3];
                    this.bookstore.putString(key, value);
                }
            }
            this.bookstore.apply();
            this.turanyu = getSharedPreferences("lipstick", 0);
        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }
        // The decoded text is not returned. Callers get "" whether the import succeeded or failed.
        return "";
    }

    /**
     * Builds the default config from the imported numeric and text keys and writes it, with
     * version guiana, to the remote node.
     */
    private void seedRemoteConfig() {
        this.staa = new commanding();
        // These preference values must be numeric, otherwise parseLong throws. The onCreate try
        // block catches that on the remote path.
        this.staa.ortho = Long.parseLong(this.turanyu.getString("directx", this.totally));
        this.staa.runners = 0L;
        this.staa.forefront = Long.parseLong(this.turanyu.getString("require", this.totally));
        this.staa.newsgroup = Long.parseLong(this.turanyu.getString("engraving", this.totally));
        this.staa.musician = Long.parseLong(this.turanyu.getString("teamwork", this.totally));
        this.staa.tees = this.turanyu.getString("nabhya", this.totally);
        this.staa.viper = this.turanyu.getString("legitimacy", this.totally);
        this.staa.activist = this.turanyu.getString("germans", this.totally);
        this.staa.strategy = this.misal;
        this.staa.ions11 = this.totally;
        this.staa.ions12 = this.totally;
        this.staa.ions21 = this.totally;
        this.staa.ions22 = this.totally;
        this.staa.ions31 = this.totally;
        this.staa.ions32 = this.totally;
        this.staa.ions41 = this.totally;
        this.staa.ions42 = this.totally;

        first prevalent = new first();
        prevalent.skate = this.guiana;
        prevalent.humour = this.staa;
        // setValue writes without waiting. A fetch started right after may still read the earlier
        // node contents.
        this.librarian.getReference(this.deprived + this.turanyu.getString("verde", this.totally)).setValue(prevalent);
    }

    /**
     * Local counterpart of seedRemoteConfig(). It caches the defaults under "huntsville", with
     * "traverse" set to guiana.
     */
    private void seedLocalConfig() {
        Gson gson = new Gson();

        this.staa = new commanding();

        this.staa.ortho = Long.parseLong(this.turanyu.getString("directx", this.totally));
        this.staa.runners = 0L;
        this.staa.forefront = Long.parseLong(this.turanyu.getString("require", this.totally));
        this.staa.newsgroup = Long.parseLong(this.turanyu.getString("engraving", this.totally));
        this.staa.musician = Long.parseLong(this.turanyu.getString("teamwork", this.totally));
        this.staa.tees = this.turanyu.getString("nabhya", this.totally);
        this.staa.viper = this.turanyu.getString("legitimacy", this.totally);
        this.staa.activist = this.turanyu.getString("germans", this.totally);
        this.staa.strategy = this.misal;
        this.staa.ions11 = this.totally;
        this.staa.ions12 = this.totally;
        this.staa.ions21 = this.totally;
        this.staa.ions22 = this.totally;
        this.staa.ions31 = this.totally;
        this.staa.ions32 = this.totally;
        this.staa.ions41 = this.totally;
        this.staa.ions42 = this.totally;

        String sirutki = gson.toJson(this.staa);
        // Storing version guiana means the next launch finds cows >= guiana and applies this cache
        // even when the remote check fails.
        this.bookstore.putLong("traverse", this.guiana);
        this.bookstore.putString("huntsville", sirutki);
        this.bookstore.apply();
        this.turanyu = getSharedPreferences("lipstick", MODE_PRIVATE);
    }

    /**
     * Remote config version read from the "skate" child. It is null when the node has none.
     */
    Long contexts;
    /**
     * Default config object built by the seed methods before it is stored locally or remotely.
     */
    commanding staa;
    /**
     * Whole node read by fetchRemoteConfig(), holding the version in skate and the config in
     * humour.
     */
    first emphasizes;

    /**
     * Replaces the cached config and version with the remote node. When the node is empty, the
     * cache is kept and applyConfig() is not called.
     */
    private void fetchRemoteConfig() {

        this.librarian.getReference(this.deprived + this.turanyu.getString("verde", this.totally)).addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        emphasizes = null;
                        // The whole node maps to first. Its humour config and skate version
                        // replace the cached pair together, so the two stay in step.
                        emphasizes = dataSnapshot.getValue(first.class);
                        if (emphasizes != null) {
                            bookstore = turanyu.edit();
                            Gson gson = new Gson();
                            String json = gson.toJson(emphasizes.humour);
                            bookstore.putString("huntsville", json);
                            bookstore.putLong("traverse", emphasizes.skate);
                            bookstore.apply();
                            turanyu = getSharedPreferences("lipstick", MODE_PRIVATE);
                            applyConfig();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // A cancelled fetch only shows the "stadium" text. The cached config is
                        // not applied on this path.
                        Toast.makeText(vanessa.this, "stadium", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Reads the cached config and then decides the launch's ad state: ads on or off, the "lady"
     * mode, an immediate motor ad and a preloaded basil ad.
     */
    private void applyConfig() {
        String json = this.turanyu.getString("huntsville", this.totally);
        Gson gson = new Gson();
        // The cache must hold a config here. Every caller either has just stored one or has
        // already seeded one in onCreate.
        this.absence = gson.fromJson(json, commanding.class);
        // Ads stay enabled only when reid <= ortho. Since reid is uniform in 1..expertise, an
        // ortho of 30 with an expertise of 100 keeps them on in about 30% of launches.
        if(this.reid > this.absence.ortho) {
            this.bookstore.putBoolean("realism", false);
            this.bookstore.apply();
            this.turanyu = getSharedPreferences("lipstick", MODE_PRIVATE);
        }
        // When strategy equals balaraj, only "lady" is set and the method returns, so neither ad
        // slot is touched at launch.
        if (this.absence.strategy.equals(this.balaraj)) {
            this.bookstore.putBoolean("lady", true);
            this.bookstore.apply();
            this.turanyu = getSharedPreferences("lipstick", MODE_PRIVATE);
            return;
        }

        if(this.absence.ions21 == null)
            this.absence.ions21 = "";

        // The motor slot uses ions21. When every limit passes and isDue agrees, the ad loads and
        // shows at once.
        summarized summarized = new summarized(this.absence.ions21);


        if (sigh.shownToday(this, motor) < summarized.dailyLimit) {
            if (sigh.clickedToday(this, motor) < summarized.interval) {
                if (this.turanyu.getLong("skins", 0) < 1)  {
                    if (this.turanyu.getBoolean("realism", false)){
                        // This check reads "realism" after any switch-off above, so a disabled
                        // launch shows nothing.
                        if (sigh.isDue(this, motor, summarized.startAfter, summarized.every, summarized.maxAdapters)) {
                            sigh.setNetwork(summarized.network);
                            sigh.loadAndShow(summarized.adUnit, this, summarized.threshold, motor);
                        }
                    }
                }
            }
        }

        if(this.absence.ions22 == null)
            this.absence.ions22 = "";

        // The basil slot, using ions22, is only preloaded here. getView later shows it through
        // showGalleryAd().
        summarized = new summarized(this.absence.ions22);


        if (sigh.shownToday(this, basil) < summarized.dailyLimit) {
            if (sigh.clickedToday(this, basil) < summarized.interval) {
                if (this.turanyu.getLong("skins", 0) < 1) {
                    if (this.turanyu.getBoolean("realism", false)){
                        // Preloading also needs the daily shown and clicked counts under their
                        // limits, "skins" below 1 and "realism" set.
                        sigh.setNetwork(summarized.network);
                        sigh.preload(summarized.adUnit, this, basil);
                    }
                }
            }
        }
    }

    /**
     * True only when an active network exists and reports itself connected.
     */
    private boolean lawful() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * 0 is ConnectionResult.SUCCESS, meaning Play services are present and usable.
     */
    public boolean paradise(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0;
    }

    /**
     * Resets the gallery ad counter, fills the image lists, and wires the gallery, the three
     * buttons and the preview view.
     */
    private void strip() {
        this.prohibit = 0;

        setContentView(R.layout.eileen);
        // Must precede setAdapter, because getCount reads thumbnails.
        loadImages();
        setContentView(R.layout.eileen);
        // The gallery takes its count and thumbnails from the adapter, which reads the lists that
        // loadImages just filled.
        this.gallery = findViewById(R.id.thunder);

        this.gallery.setAdapter(new ImageAdapter(this));
        this.gallery.setOnItemSelectedListener(this);
        // Selection callbacks are delayed until a fling stops, so intermediate positions start no
        // preview decode.
        this.gallery.setCallbackDuringFling(false);
        findViewById(R.id.denny).setOnClickListener(this);
        findViewById(R.id.linkages).setOnClickListener(this);
        findViewById(R.id.mechanisms).setOnClickListener(this);
        // Preview target that PreviewTask writes decoded full-size bitmaps into.
        this.grab = (ImageView) findViewById(R.id.immense);
    }

    /**
     * Saves the wallpaper at gallery position i to Downloads and, only when the copy succeeds,
     * reports it through onSaved().
     */
    private void saveToDownloads(int i) {
        InputStream decoded = getResources().openRawResource(this.wallpapers.get(i));
        BitmapFactory.decodeStream(decoded);
        // The file name is from diego at the gallery position, so it matches wallpapers only if
        // every name in diego resolved.
        this.over = getResources().getStringArray(R.array.diego)[i];
        // Destination is the public Downloads folder joined with looked, "slack", airfare, the
        // resource name and the railways and luncheon texts.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + this.looked + this.turanyu.getString("slack", this.totally) + this.airfare + this.over + this.railways + this.luncheon);
        // The raw resource is resolved again by its diego name and copied byte for byte, without
        // re-encoding.
        InputStream openRawResource = getResources().openRawResource(getResources().getIdentifier(this.over, this.binary, getPackageName()));
        try {
            decoded.close();
            // copy closes this second stream itself. When it throws, onSaved is skipped.
            copy(openRawResource, file);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // Runs only after the copy and the media scan request both return without an exception.
        onSaved();
    }

    /**
     * Copies the stream into the file, creating parent folders and the file first. Both streams
     * are closed in the finally block even when writing fails.
     */
    public void copy(InputStream inputStream, File file) throws IOException {
        file.getParentFile().mkdirs();
        file.createNewFile();
        // Opened to overwrite, so saving the same wallpaper again replaces the file.
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        // Reads in 1024-byte chunks. A read that returns 0 or -1 ends the loop.
        byte[] bArr = new byte[1024];
        try {
            while (true) {
                int read = inputStream.read(bArr);
                if (read > 0) {
                    fileOutputStream.write(bArr, 0, read);
                } else {
                    break;
                }
            }
        } finally {
            inputStream.close();
            fileOutputStream.close();
        }
        // The scan is requested after both streams are closed, so the scanner sees the complete
        // file.
        scanMedia(file);
    }

    private void scanMedia(File file) {
        // Registers the saved file with MediaStore through the media scanner, which takes the MIME
        // type from the extension. From Android 10 on, MediaStore refuses a row that sets _data.
        MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, null);
    }

    /**
     * Records a save: "timely" gets the saved name pieces prefixed with "grind", and "neighbour"
     * and "bald" each increase by one. Then reusable opens.
     */
    public void onSaved() {
        this.bookstore = this.turanyu.edit();
        this.bookstore.putString("timely", this.turanyu.getString("grind", this.totally) + this.turanyu.getString("slack", this.totally) + this.airfare + this.over + this.railways + this.luncheon);
        // onCreate zeroes "neighbour" on each launch, while "bald" keeps growing across launches
        // here.
        this.bookstore.putLong("neighbour", this.turanyu.getLong("neighbour", 0) + 1);
        this.bookstore.putLong("bald", this.turanyu.getLong("bald", 0) + 1);
        this.bookstore.apply();
        this.turanyu = getSharedPreferences("lipstick", MODE_PRIVATE);
        startActivity(new Intent(this, reusable.class));
    }

    // Decodes a hex string by XOR-ing each byte with the repeated key.
    private static String centred(String str, String str2) {
        // Inverse of mehr. Its input must be an even-length hex string, otherwise substring or
        // parseInt throws.
        StringBuilder group = new StringBuilder();
        String str3 = str2;
        // Doubles the key until it covers one character for each byte pair.
        while (str3.length() < str.length() / 2) {
            str3 = str3 + str3;
        }
        int lineups = 0;
        // Each two hex digits become one byte, XORed with the key character at index lineups/2.
        // For example, "03" against key char 'a' (0x61) gives 0x62, 'b'.
        while (lineups < str.length()) {
            group.append(Character.toString((char) (Integer.parseInt(str.substring(lineups, lineups + 2), 16) ^ str3.charAt(lineups / 2))));
            lineups += 2;
        }
        return group.toString();
    }

    // XORs each character with the repeated key and returns the result as a hex string.
    private static String mehr(String str, String str2) {
        // Each character of str is XORed with the character at the same index of the repeated key
        // and written as two hex digits.
        String str3 = "";
        String str4 = str2;
        while (str4.length() < str.length()) {
            str4 = str4 + str4;
        }
        for (int i = 0; i < str.length(); i++) {
            // For example, 'a' (0x61) XOR 'b' (0x62) is 0x03. It is written as "3", and the
            // padding below makes it "03".
            String hexString = Integer.toHexString(Integer.valueOf(str.charAt(i)).intValue() ^ Integer.valueOf(str4.charAt(i)).intValue());
            // Results below 0x10 are padded to two digits so that centred can read fixed-width
            // pairs.
            if (hexString.length() < 2) {
                hexString = "0" + hexString;
            }
            if (i == 0) {
                str3 = hexString;
            } else {
                str3 = str3 + hexString;
            }
        }
        return str3;
    }

    /**
     * Decodes the full-size wallpaper for one position off the main thread and shows it in the
     * preview when the result is still wanted.
     */
    class PreviewTask extends AsyncTask<Integer, Void, Bitmap> {
        vanessa indication;
        BitmapFactory.Options sofia;

        PreviewTask(vanessa indication) {
            this.indication = indication;
            // Each task owns its Options, so requestCancelDecode stops only this task's decode.
            this.sofia = new BitmapFactory.Options();
            this.sofia.inDither = false;
            this.sofia.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * Stops a decode already in progress through the Options and marks the task cancelled, so
         * its result is recycled instead of shown.
         */
        void cancelDecode() {
            this.sofia.requestCancelDecode();
            super.cancel(true);
        }

        /**
         * Takes one position and decodes the wallpaper at that index from the activity's list.
         */
        protected Bitmap doInBackground(Integer... resId) {
            if (isCancelled()) {
                return null;
            }
            try {
                // Full-size decoding can exhaust memory. That error is turned into a null result,
                // which onPostExecute ignores.
                return BitmapFactory.decodeResource(this.indication.getResources(), this.indication.wallpapers.get(resId[0]), this.sofia);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        /**
         * Shows the bitmap only when neither the task nor its decode was cancelled. It recycles
         * the previous preview first and clears the activity's task reference afterwards.
         */
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap == null) {
                return;
            }
            // mCancel is set by requestCancelDecode, so a decode stopped through cancelDecode is
            // not shown.
            if (!isCancelled() && !this.sofia.mCancel) {
                if (this.indication.mister != null) {
                    this.indication.mister.recycle();
                }
                ImageView imageView = this.indication.grab;
                imageView.setImageBitmap(bitmap);
                vanessa.lesson(this.indication, bitmap);
                Drawable drawable = imageView.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                imageView.postInvalidate();
                vanessa.setPreviewTask(this.indication, null);
                return;
            }
            // A bitmap that arrives after cancellation is recycled at once instead of being kept.
            bitmap.recycle();
        }
    }
}
