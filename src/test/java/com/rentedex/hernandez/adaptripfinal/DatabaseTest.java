/*
 * Robolectric tests of DbHelper against the database it creates on first open. They check the row
 * counts and values filled in from the seed, and what onUpgrade keeps or clears. They also check
 * how codes are matched and activated. insertCode writes CODE rows directly, so the tests can set
 * up codes the seed does not contain.
 */
package com.rentedex.hernandez.adaptripfinal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.rentedex.hernandez.adaptripfinal.Tables.Code;
import com.rentedex.hernandez.adaptripfinal.Tables.UserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The content database: created and filled from the seed, upgraded, and its code lookups. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private final DbHelper db = new DbHelper(RuntimeEnvironment.getApplication());

    /**
     * Inserts one inactive code, with ACTIVATE "no", and returns the new row id that
     * SQLiteDatabase.insert reports, or -1 if the insert fails.
     */
    private long insertCode(String code) {
        ContentValues values = new ContentValues();
        values.put("CODE", code);
        values.put("ACTIVATE", "no");
        return db.getWritableDatabase().insert("CODE", null, values);
    }

    @Test
    public void theFirstOpenCreatesTheTablesAndFillsThemFromTheSeed() {
        assertEquals(12, db.getRoutes().size());
        assertEquals("Lanzarote: César Manrique", db.getRouteById(26).getTitle());
        assertEquals(24, db.getInterestPoints().size());
        // Six offers in total are spread over the beacons with ids 12, 13 and 14.
        assertEquals(6, db.getOffersByIdBeacon(12).size() + db.getOffersByIdBeacon(13).size() + db.getOffersByIdBeacon(14).size());
        assertEquals(1, db.getShowOne().size());
        assertEquals("0", db.getShowOne().get(0).getCode());
        assertTrue("no code ships", db.getCode().isEmpty());
    }

    @Test
    public void anUpgradeReloadsTheContentAndKeepsCodesAndTheShowOnceFlags() {
        insertCode("ABC1");
        // Setting the show-one flag to "1" before the upgrade lets the test show that the flag
        // survives it.
        db.updateShowOneCode("1", db.getShowOne().get(0).getId());
        db.insertUserData(new UserData("imei", "visit", "Pixel", "GB", "en", "1", "0", "120.0", "2", "4.5", "android", "2026/12/12", "0"));

        SQLiteDatabase sqlite = db.getWritableDatabase();
        // The upgrade is called directly, from the previous version to the current one, on the
        // database already filled above.
        db.onUpgrade(sqlite, DbHelper.DATABASE_VERSION - 1, DbHelper.DATABASE_VERSION);

        assertEquals(1, db.getCode().size());
        assertEquals(1, db.getShowOne().size());
        // Codes and show-once flags outlive the upgrade. The route content comes back from the
        // seed, and the stored user data does not.
        assertTrue(db.isShowOneCode());
        assertEquals(12, db.getRoutes().size());
        assertTrue(db.getAllUserData().isEmpty());
    }

    @Test
    public void codesAreLookedUpInUpperCaseAndOnlyOneIsActive() {
        int first = (int) insertCode("ABC1");
        int second = (int) insertCode("XYZ2");
        insertCode("low3");

        // The code is stored as "ABC1" and found by "abc1", so the lookup matches the argument
        // once it is in upper case.
        assertEquals(first, db.getCodeByCode("abc1").getId());
        try {
            // A code stored in lower case cannot match an upper-cased argument, and the lookup
            // throws instead of returning null.
            db.getCodeByCode("low3");
            fail("a code stored in lower case never matches");
        } catch (RuntimeException expected) {
        }

        db.updateAllCodeActivate("yes", first);
        // Activating the second code deactivates the first, so exactly one code, "XYZ2", ends up
        // active.
        db.updateAllCodeActivate("yes", second);
        int active = 0;
        for (Code code : db.getCode()) {
            active += "yes".equals(code.getActivate()) ? 1 : 0;
        }
        assertEquals(1, active);
        assertTrue(db.isCodeActivate());
        assertEquals("XYZ2", db.getCodeActivated().getCode());
    }
}
