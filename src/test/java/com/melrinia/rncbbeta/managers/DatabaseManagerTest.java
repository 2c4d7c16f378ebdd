package com.melrinia.rncbbeta.managers;

import static org.junit.Assert.assertEquals;

import com.melrinia.rncbbeta.database.AppDatabase;
import com.melrinia.rncbbeta.dataclasses.block.Block;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The blocks of the signed-in main screen come from the Room database (the generated
 * AppDatabase_Impl and BlockDao_Impl): the seeded blocks that are switched on and shown in that
 * mode, in their order.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    @Test
    public void theMainScreenShowsTheBlocksSwitchedOnInTheirOrder() throws Exception {
        AppDatabase database = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        long deadline = System.currentTimeMillis() + 10000;
        while (database.blockDao().blockCount() < 7 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        DatabaseManager databaseManager = DatabaseManager_Factory.newInstance();

        databaseManager.updateAuthBlockStatus(Block.BLOCK_ATM, false).blockingAwait();

        List<Integer> types = new ArrayList<>();
        for (Block block : databaseManager.getAuthorizedBlockList(true).blockingGet()) {
            types.add(block.getBlockType());
        }
        // ATMs switched off; the auth block is not part of the signed-in screen.
        assertEquals(java.util.Arrays.asList(Block.BLOCK_MY_PRODUCTS, Block.BLOCK_FUNCTION,
                Block.BLOCK_OFFERS, Block.BLOCK_EXCHANGE, Block.BLOCK_NEWS), types);
    }
}
