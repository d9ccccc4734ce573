/*
 * Checks app classes against the library behaviour they reproduce, each test standing alone under
 * Robolectric. It covers a table schema reader compared with Room's TableInfo and a rounded-corner
 * clip path. It covers a menu popup's dismiss callbacks and a dialog fragment's cancel listener.
 * It also covers a Parcelable round trip, an asset store's listener, a language setting backed by
 * a OneSignal model store, and a theme reader. Last come attribute index arrays and a touch
 * listener that runs a delayed runnable. Tests share only the application context and build
 * everything else themselves, so their order does not matter.
 */
package com.app.dalvelio.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Looper;
import android.os.Parcel;
import android.view.ContextThemeWrapper;
import android.view.View;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import org.robolectric.RuntimeEnvironment;
import app.language.LanguageSettings;
import app.menu.MenuPopupController;
import app.menu.MenuPresenterCallback;
import app.schema.TableSchema;
import app.shape.path.ShapeClipper;
import app.storage.AssetStore;
import app.storage.StoreListener;
import app.ui.theme.ThemeConfig;
import app.withdraw.dialogs.AlertDialogFragment;
import app.withdraw.dialogs.FeatureInfo;
import com.app.dalvelio.R;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.onesignal.core.internal.language.impl.LanguageProviderDevice;
import com.onesignal.core.internal.preferences.IPreferencesService;
import com.onesignal.user.internal.properties.PropertiesModelStore;
import java.io.Serializable;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes Path and Region compute real geometry, which the clip path test
 * relies on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryCopiesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void tableSchemaReadsColumnsKeysAndIndices() {
        // The configuration sets no database name, so the helper opens an in-memory database that
        // lasts only for this test.
        SupportSQLiteDatabase db = new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(context)
                .callback(new SupportSQLiteOpenHelper.Callback(1) {
                    // The version-1 callbacks do nothing; the tables are created by hand below.
                    @Override public void onCreate(SupportSQLiteDatabase d) {}
                    @Override public void onUpgrade(SupportSQLiteDatabase d, int from, int to) {}
                }).build()).getWritableDatabase();
        db.execSQL("CREATE TABLE parent (id INTEGER PRIMARY KEY, code TEXT NOT NULL)");
        db.execSQL("CREATE TABLE child (id INTEGER PRIMARY KEY, parent_id INTEGER NOT NULL REFERENCES parent(id) ON DELETE CASCADE, note TEXT DEFAULT 'x')");
        // The DESC column order makes the two readers agree on an index whose order is not the
        // default.
        db.execSQL("CREATE INDEX child_parent ON child(parent_id DESC)");
        // Read twice, by the app's reader and by Room, from the same table and compared field by
        // field; child has one foreign key and one index.
        TableSchema child = TableSchema.read(db, "child");
        TableInfo room = TableInfo.read(db, "child");
        assertEquals(room.columns, child.columns);
        assertEquals(room.foreignKeys, child.foreignKeys);
        assertEquals(room.indices, child.indices);
        assertEquals(1, child.foreignKeys.size());
        assertEquals(1, child.indices.size());
        // Equality is by value: a second read of child equals the first, while parent differs.
        assertEquals(child, TableSchema.read(db, "child"));
        assertNotEquals(child, TableSchema.read(db, "parent"));
    }

    @Test
    public void shapeClipperBuildsRoundedPath() {
        // Corner radius 20 on the 100 by 100 box below.
        ShapeAppearanceModel model = ShapeAppearanceModel.builder().setAllCorners(CornerFamily.ROUNDED, 20f).build();
        Path path = new Path();
        ShapeClipper clipper = new ShapeClipper();
        clipper.buildClipPath(model, 1f, new RectF(0, 0, 100, 100), null, path);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        // The bounds still reach the box edges, because the straight sides run between the rounded
        // corners.
        assertEquals(new RectF(0, 0, 100, 100), bounds);
        Region region = new Region();
        region.setPath(path, new Region(0, 0, 100, 100));
        // The centre and a point 1 px below the top edge's middle lie inside; (1,1) is about 27 px
        // from the corner arc's centre (20,20), so it lies outside the radius-20 arc.
        assertTrue(region.contains(50, 50));
        assertTrue(region.contains(50, 1));
        assertFalse(region.contains(1, 1));
        Path edge = new Path(); // overlaps the bottom-right corner (1) only, checked after the top-right one (0)
        edge.addRect(85, 85, 100, 100, Path.Direction.CW);
        assertTrue(clipper.intersectsEdge(edge, 0) || clipper.intersectsEdge(edge, 1));
    }

    @Test
    public void menuPopupShowsAndDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = new View(activity);
        activity.setContentView(anchor);
        MenuBuilder menu = new MenuBuilder(activity);
        menu.add("One");
        // One menu item, anchored to the activity's only view, which is the content.
        MenuPopupController controller = new MenuPopupController(R.attr.popupMenuStyle, 0, activity, anchor, menu, false);
        boolean[] dismissed = {false};
        controller.dismissListener = () -> dismissed[0] = true;
        List<MenuBuilder> closed = new ArrayList<>();
        controller.callback = new MenuPresenterCallback() {
            @Override public void onCloseMenu(MenuBuilder m, boolean all) { if (all) closed.add(m); }
            @Override public boolean onOpenSubMenu(MenuBuilder m) { return false; }
        };
        // The popup must be showing right after showAt.
        controller.showAt(10, 10, true, false);
        assertTrue(controller.isPopupShowing());
        // Dismissing the popup directly must still fire the dismiss listener, and the callback's
        // close with all set to true.
        controller.popup.dismiss();
        assertFalse(controller.isPopupShowing());
        assertTrue(dismissed[0]);
        // List.of(menu) requires exactly one close-all report, and for this menu.
        assertEquals(List.of(menu), closed);
    }

    @Test
    public void alertDialogFragmentShowsItsDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlertDialogFragment fragment = new AlertDialogFragment();
        // The dialog goes into the field named anim_duration before show, and that dialog is what
        // the fragment displays.
        fragment.anim_duration = new AlertDialog.Builder(activity).setMessage("Error").create();
        boolean[] cancelled = {false};
        fragment.cancelListener = d -> cancelled[0] = true;
        fragment.show(activity.getFragmentManager(), "error");
        // Runs show synchronously, so the dialog is up before the assertion.
        activity.getFragmentManager().executePendingTransactions();
        assertTrue(fragment.anim_duration.isShowing());
        // cancel, not dismiss, is what reaches cancelListener; idling delivers the message that
        // the dialog posts on cancel.
        fragment.anim_duration.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled[0]);
    }

    @Test
    public void featureInfoGoesThroughParcel() {
        Parcel parcel = Parcel.obtain();
        // A round trip of (5, -1, "x") yields an object equal to (0, 5, "x") whose getVersion is
        // 5.
        new FeatureInfo(5, -1, "x").writeToParcel(parcel, 0);
        // Rewinds to the start so reading sees what was just written.
        parcel.setDataPosition(0);
        FeatureInfo read = FeatureInfo.CREATOR.createFromParcel(parcel);
        assertEquals("x", read.featureName);
        assertEquals(5, read.getVersion());
        assertEquals(new FeatureInfo(0, 5, "x"), read);
        parcel.recycle();
    }

    @Test
    public void assetStoreReportsToListener() throws Exception {
        List<Object> got = new ArrayList<>();
        // Runnable::run as the executor runs posted work on the calling thread, so postValue
        // reports before the next line.
        AssetStore store = new AssetStore(context.getAssets(), Runnable::run, new StoreListener() {
            @Override public void onCompressedAsset() { got.add("compressed"); }
            @Override public void onValue(int index, Serializable value) { got.add(index); got.add(value); }
        }, "profile", null);
        assertArrayEquals(new byte[] {'0', '1', '5', 0}, store.versionKey);
        // The listener receives the index and then the value, in that order.
        store.postValue(3, "done");
        assertEquals(List.of(3, "done"), got);
        // A missing asset yields null rather than an exception.
        assertNull(store.openStream(context.getAssets(), "missing.prof"));
    }

    @Test
    public void languageSettingsPrefersStoredLanguage() {
        IPreferencesService prefs = (IPreferencesService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IPreferencesService.class}, (p, m, args) -> m.getName().startsWith("get") ? args[2] : null);
        LanguageSettings settings = new LanguageSettings(new PropertiesModelStore(prefs));
        // With no stored language, the device's language is reported.
        assertEquals(new LanguageProviderDevice().getLanguage(), settings.getLanguage());
        // A language set afterwards takes the place of the device language.
        settings.setLanguage("bn");
        assertEquals("bn", settings.getLanguage());
    }

    @Test
    public void themeConfigReadsOverlayColours() {
        // Under the dark MaterialComponents theme, enabled is true and the colours read white, 0
        // and 0xFF121212; the Light theme gives enabled false.
        ThemeConfig config = new ThemeConfig(new ContextThemeWrapper(context, R.style.Theme_MaterialComponents));
        assertTrue(config.enabled);
        assertEquals(Color.WHITE, config.primaryAttr);
        assertEquals(0, config.secondaryAttr);
        assertEquals(0xFF121212, config.tertiaryAttr);
        assertFalse(new ThemeConfig(new ContextThemeWrapper(context, R.style.Theme_MaterialComponents_Light)).enabled);
    }

    @Test
    public void attrArraysReadTheirAttributesAndPressesScheduleTheDelayedRunnable() {
        // A one-attribute set: cardCornerRadius must sit at index 3 of ATTR_IDS, since it is read
        // back from there.
        android.content.res.TypedArray card = context.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.cardCornerRadius, "8px").build(), app.res.AppAttrs.ATTR_IDS);
        // A px dimension comes back unscaled, so 8px reads as 8.
        assertEquals(8f, card.getDimension(3, 0f), 0f);
        android.content.res.TypedArray list = context.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.spanCount, "3").build(), app.theme.ThemeAttrs.themeAttrs);
        // spanCount must sit at index 4 of themeAttrs for this read to find it.
        assertEquals(3, list.getInt(4, 0));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        android.widget.PopupWindow window = new android.widget.PopupWindow(new View(activity), 100, 100);
        window.showAtLocation(activity.getWindow().getDecorView(), 0, 0, 0);
        List<String> ran = new ArrayList<>();
        // The runnable records each run, so the test can count them.
        app.widget.ListPopup popup = new app.widget.ListPopup(window, () -> ran.add("run"));
        app.messaging.ui.TouchDismissListener touch = new app.messaging.ui.TouchDismissListener(popup, 1);
        View anchor = new View(activity);
        // onTouch returns false, leaving the down event to other handlers, and the runnable runs
        // once within 300 ms of looper time.
        assertFalse(touch.onTouch(anchor, android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0)));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertEquals(List.of("run"), ran);
        // A second down, then an up, on the same listener: after another 300 ms ran still holds a
        // single entry.
        touch.onTouch(anchor, android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        touch.onTouch(anchor, android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertEquals(List.of("run"), ran);
    }
}
