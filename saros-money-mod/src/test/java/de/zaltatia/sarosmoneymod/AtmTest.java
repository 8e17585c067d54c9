/*
 * Drives the ATM end to end through a test host: one server with a client, one joined player, and
 * an ATM at POS. Helpers reset the balance and inventory before right-clicking the ATM. press
 * types into the screen's field, presses a named button and returns the printed chat text, so
 * assertions check message wording. The tests share the static player and level, so each menu test
 * starts through open, which first closes any previous menu.
 */
package de.zaltatia.sarosmoneymod;

import static org.junit.jupiter.api.Assertions.*;

import de.zaltatia.sarosmoneymod.block.ATMBlock;
import de.zaltatia.sarosmoneymod.client.gui.ATMGUIScreen;
import de.zaltatia.sarosmoneymod.data.BalanceManager;
import de.zaltatia.sarosmoneymod.init.*;
import de.zaltatia.sarosmoneymod.network.*;
import de.zaltatia.sarosmoneymod.world.inventory.ATMGUIMenu;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.*;

class AtmTest {
    static final BlockPos POS = new BlockPos(2, 0, 0);
    static ServerLevel level;
    static ServerPlayer p;
    static Minecraft mc;

    @BeforeAll
    static void start() {
        MinecraftServer server = TestHost.start(Dist.CLIENT);
        level = server.overworld();
        p = server.join("A");
        // Flag 3 updates neighbours and sends the change to clients.
        level.setBlock(POS, SarosMoneyModModBlocks.ATM.get().defaultBlockState(), 3);
        mc = Minecraft.getInstance();
    }

    static ATMGUIMenu open(double balance) {
        p.closeContainer();
        BalanceManager.setBalance(p.getUUID().toString(), balance);
        p.getInventory().items.replaceAll(s -> ItemStack.EMPTY);
        // Standing at the origin keeps the player about 2.6 blocks from POS's centre, well within
        // the menu's 8-block limit.
        p.setPos(0, 0, 0);
        p.rightClickBlock(POS);
        return (ATMGUIMenu) p.containerMenu;
    }

    static double balance() {
        return BalanceManager.getBalance(p.getUUID().toString());
    }

    static String press(String typed, String button) {
        return TestHost.printed(() -> {
            mc.type(typed);
            mc.pressButton(button);
        });
    }

    static String inv() {
        // Stacks print as count and id. The mod prefix is cut and the list sorted, so slot order
        // does not affect the comparison.
        return p.getInventory().items.stream().filter(s -> !s.isEmpty())
                .map(s -> s.toString().replace("item.saros__money_mod.", "")).sorted().toList().toString();
    }

    static void has(String out, String... lines) {
        for (String line : lines) assertTrue(out.contains(line), out);
    }

    @Test
    void atmGuiShowsBalanceDepositsAndWithdraws() {
        ATMGUIMenu m = null;
        // The base ATM comes last, so the checks after the loop run against it at POS.
        for (var block : List.of(SarosMoneyModModBlocks.ATM_2, SarosMoneyModModBlocks.ATM_3, SarosMoneyModModBlocks.ATM)) {
            level.setBlock(POS, block.get().defaultBlockState(), 3);
            m = open(20);
            assertSame(m, ((ATMGUIScreen) mc.screen).getMenu());
            assertEquals(SarosMoneyModModMenus.ATMGUI.get(), m.getType());
            assertEquals(POS, new BlockPos(m.x, m.y, m.z));
            assertTrue(mc.render().contains("Balance: 20.00"));
        }
        m.getSlot(0).set(new ItemStack(SarosMoneyModModItems.EURO_5.get(), 3));
        // Three five-euro items deposit 15.00, and 20 plus 15 gives 35.
        has(press("", "Deposit"), "Previous balance: 20.00", "Deposited: 15.00", "New balance: 35.00");
        assertEquals(35, balance());
        assertTrue(m.getSlot(0).getItem().isEmpty());
        assertTrue(mc.render().contains("Balance: 35.00"));
        // Removing the client-side field entry makes the typed amount reach the server through the
        // button message alone.
        ATMGUIMenu.guistate.remove("text:withdraw"); // as on a dedicated server
        // 12.35 from 35.00 leaves 22.65, paid out as 10, 2, 0.20, 0.10 and 0.05 in items.
        has(press("12.35", "Payout"), "Previous balance: 35.00", "Withdrawn: 12.35", "New balance: 22.65");
        assertEquals(22.65, balance());
        assertEquals("[1 cent_10, 1 cent_20, 1 cent_5, 1 euro_10, 1 euro_2]", inv());
        assertTrue(mc.render().contains("Balance: 22.65"));
    }

    @Test
    void withdrawRefusalsChangeNothing() {
        open(5);
        // Each pair is the typed input and text expected in the refusal. 5.01 exceeds the balance
        // of 5, and the last case fills slots 1 to 35 with stone, leaving one free slot, which is
        // too little for the 1.5 payout.
        for (String[] c : new String[][] {{"5.01", "too low"}, {"abc", "valid amount"}, {"0", "above 0"}, {"", "above 0"}, {"1.5", "no room"}}) {
            if (c[1].equals("no room")) for (int i = 1; i < 36; i++) p.getInventory().items.set(i, new ItemStack(Items.STONE, 64));
            has(press(c[0], "Payout"), c[1]);
            assertEquals(5, balance());
            // Only stone may be present, so a refused payout must hand out no items.
            assertTrue(p.getInventory().items.stream().allMatch(s -> s.isEmpty() || s.is(Items.STONE)));
        }
    }

    @Test
    void slotZeroGoesBackOnCloseAndLatePressesDoNothing() {
        ATMGUIMenu m = open(5);
        m.getSlot(0).set(new ItemStack(Items.STONE, 2));
        // Stone is not money, so Deposit prints nothing and leaves both stones in slot 0.
        assertEquals("", press("", "Deposit"));
        assertEquals(2, m.getSlot(0).getItem().getCount());
        // POS's centre is (2.5, 0.5, 0.5): 8.0 away is still valid, and 8.1 is past the squared
        // limit of 64.
        p.setPos(2.5, 0.5, 8.5);
        assertTrue(m.stillValid(p));
        p.setPos(2.5, 0.5, 8.6);
        assertFalse(m.stillValid(p));
        // Once the player is out of range, Payout prints nothing.
        assertEquals("", press("1", "Payout"));
        mc.screen.onClose();
        assertNull(p.containerMenu);
        // The two stones from slot 0 came back to the inventory on close.
        assertEquals("[2 block.minecraft.stone]", inv());
        // A button message sent after the menu closed must leave the balance at 5.
        NetworkHandler.sendToServer(new ATMGUIButtonMessage(0, POS, "1"));
        assertEquals(5, balance());
    }

    @Test
    void placedAtm2MovesUpOrDropsWhereTheSpaceAboveIsTaken() {
        BlockPos a = new BlockPos(5, 0, 0), b = new BlockPos(7, 0, 0);
        // At a, the ATM leaves the placed spot as air and stands one block higher facing west,
        // with nothing above it.
        p.placeBlock(new ItemStack(SarosMoneyModModItems.ATM_2.get()), a, Direction.EAST);
        assertTrue(level.getBlockState(a).is(Blocks.AIR));
        assertEquals(SarosMoneyModModBlocks.ATM_2.get().defaultBlockState().setValue(ATMBlock.FACING, Direction.WEST), level.getBlockState(a.above()));
        assertTrue(level.getBlockState(a.above().above()).is(Blocks.AIR));
        // At b, stone takes the space above, so neither block keeps the ATM and it drops as
        // exactly one item entity.
        level.setBlock(b.above(), Blocks.STONE.defaultBlockState(), 3);
        p.placeBlock(new ItemStack(SarosMoneyModModItems.ATM_2.get()), b, Direction.EAST);
        assertTrue(level.getBlockState(b).is(Blocks.AIR));
        assertTrue(level.getBlockState(b.above()).is(Blocks.STONE));
        assertEquals(List.of("1 block.saros__money_mod.atm_2"), level.getAllEntities().stream()
                .filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).getItem().toString()).toList());
    }
}
