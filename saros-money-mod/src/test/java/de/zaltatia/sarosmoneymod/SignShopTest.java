/*
 * Tests chest shops made of a wall sign on a chest, on a client setup where placing a sign opens
 * its edit screen and Minecraft.type fills it. place puts a chest north of the sign spot and the
 * sign against it; shop also types the lines and closes the screen. All tests share one server and
 * one shop owner, and each builds at its own x so the shops stay apart. Results are read from
 * balances, diamond counts in inventories and chests, and the chat lines captured by
 * TestHost.printed.
 */
package de.zaltatia.sarosmoneymod;

import static de.zaltatia.sarosmoneymod.data.BalanceManager.getPlayerBalance;
import static de.zaltatia.sarosmoneymod.data.BalanceManager.updatePlayerBalance;
import static net.minecraft.core.Direction.NORTH;
import static net.minecraft.core.Direction.SOUTH;
import static org.junit.jupiter.api.Assertions.*;

import de.zaltatia.sarosmoneymod.data.SignAttachmentType;
import de.zaltatia.sarosmoneymod.data.SignAttachmentType.SignData;
import de.zaltatia.sarosmoneymod.network.SignUpdatePacket;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SignShopTest {
    static MinecraftServer server;
    static ServerPlayer owner;
    static Minecraft mc;

    @BeforeAll
    static void start() {
        server = TestHost.start(Dist.CLIENT);
        owner = server.join("Owner");
        // Its screen holds the sign editor opened by the most recent sign placement.
        mc = Minecraft.getInstance();
    }

    // A chest and a wall sign on it, its edit screen open.
    static BlockPos place(int x) {
        // The sign stands at z 1 and the chest one block north at z 0.
        BlockPos sign = new BlockPos(x, 64, 1);
        owner.placeBlock(new ItemStack(Items.CHEST), sign.relative(NORTH), NORTH);
        owner.placeBlock(new ItemStack(Items.OAK_SIGN), sign, NORTH);
        return sign;
    }

    static BlockPos shop(int x, String lines) {
        BlockPos sign = place(x);
        // Lines are separated by newlines; the first line names the shop kind.
        mc.type(lines);
        mc.screen.onClose();
        return sign;
    }

    static SignBlockEntity sign(BlockPos pos) {
        return (SignBlockEntity) server.overworld().getBlockEntity(pos);
    }

    static UUID owner(BlockPos pos) {
        // Reads the owner kept in the sign's attachment; a newly built SignData reports 'has no
        // owner' when used.
        return SignAttachmentType.getData(sign(pos)).getOwnerUUID();
    }

    static Container chest(BlockPos sign) {
        return (Container) server.overworld().getBlockEntity(sign.relative(NORTH));
    }

    static int diamonds(Container c) {
        int n = 0;
        // Sums diamonds over every slot, so stacks split across slots all count.
        for (int i = 0; i < c.getContainerSize(); i++) n += c.getItem(i).is(Items.DIAMOND) ? c.getItem(i).getCount() : 0;
        return n;
    }

    static void has(ServerPlayer p, double money, int diamonds) {
        // Uses exact double equality, which holds because every price here is a multiple of 0.5.
        assertEquals(money, getPlayerBalance(p));
        assertEquals(diamonds, diamonds(p.getInventory()));
    }

    // p right-clicks the sign and is told each line.
    static void told(ServerPlayer p, BlockPos sign, String... lines) {
        // Each expected fragment only has to appear somewhere in the output, in any order.
        String out = TestHost.printed(() -> p.rightClickBlock(sign));
        for (String line : lines) assertTrue(out.contains(line), out);
    }

    @Test
    void placerOwnsTheSignAndUpdatesNeverReplaceTheOwner() {
        BlockPos pos = place(0);
        assertEquals(owner.getUUID(), owner(pos));
        // Wipes the owner, then edits the still-open sign again, which must make the placer the
        // owner once more.
        SignAttachmentType.setData(sign(pos), new SignData());
        mc.type("[buy]");
        mc.screen.onClose();
        assertEquals(owner.getUUID(), owner(pos));
        // An update packet sent by another player, with ticks before and after, must not hand the
        // sign to that player.
        for (int i = 0; i < 12; i++) server.tickServer();
        new SignUpdatePacket(pos).process(server.join("Other"));
        for (int i = 0; i < 4; i++) server.tickServer();
        assertEquals(owner.getUUID(), owner(pos));
    }

    @Test
    void buyAndSellMoveOneItemAndThePrice() {
        ServerPlayer ann = server.join("Ann");
        // Item ids work with or without the 'minecraft:' prefix. A '[shop]' sign with 'sell' on
        // its second line acts as a sell shop.
        BlockPos buy = shop(10, "[buy]\ndiamond\n5"), sell = shop(20, "[shop]\nsell\nminecraft:diamond\n2.5");
        chest(buy).setItem(0, new ItemStack(Items.DIAMOND, 2));
        // Both start at 10. Buying costs Ann 5 (10 to 5, plus one diamond), pays the owner 5 (10
        // to 15) and leaves 1 of the 2 diamonds in the chest.
        updatePlayerBalance(owner, 10);
        updatePlayerBalance(ann, 10);
        told(ann, buy, "Ann < You bought 1 Diamond for 5.00.", "Owner < Ann bought 1 Diamond from your shop for 5.00.");
        assertEquals(1, diamonds(chest(buy)));
        has(ann, 5, 1);
        has(owner, 15, 0);
        // Ann sells the diamond back for 2.50, taken from the owner (15 to 12.5), and it lands in
        // the sell shop's chest.
        told(ann, sell, "Ann < You sold 1 Diamond for 2.50.", "Owner < Ann sold 1 Diamond to your shop for 2.50.");
        assertEquals(1, diamonds(chest(sell)));
        has(ann, 7.5, 0);
        has(owner, 12.5, 0);
    }

    @Test
    void refusalsAndSignErrorsChangeNothing() {
        ServerPlayer bea = server.join("Bea");
        BlockPos buy = shop(30, "[buy]\ndiamond\n5"), sell = shop(40, "[sell]\ndiamond\n5");
        updatePlayerBalance(owner, 0);
        updatePlayerBalance(bea, 0);
        // Each refusal is set up by removing the cause of the previous one: first empty stock and
        // no item to sell, then missing money on each side, a full chest, a missing chest and a
        // missing owner.
        told(bea, buy, "no Diamond left");
        told(bea, sell, "no Diamond to sell");
        chest(buy).setItem(0, new ItemStack(Items.DIAMOND));
        bea.getInventory().add(new ItemStack(Items.DIAMOND));
        told(bea, buy, "You do not have enough money");
        // The sell sign's owner has 0 and cannot pay 5 for Bea's diamond.
        told(bea, sell, "owner does not have enough money");
        updatePlayerBalance(owner, 5);
        // Fills all 27 slots of the single chest with full stone stacks, so the diamond has no
        // room, while the owner can now pay.
        for (int i = 0; i < 27; i++) chest(sell).setItem(i, new ItemStack(Items.STONE, 64));
        told(bea, sell, "container is full");
        // With its chest broken, the sign is no longer linked to a container.
        owner.breakBlock(sell.relative(NORTH));
        told(bea, sell, "not linked to a container");
        SignAttachmentType.setData(sign(buy), new SignData());
        told(bea, buy, "has no owner");
        // Sign mistakes show up as messages on use: an unknown kind on a '[shop]' sign, an unknown
        // item id, and too few lines.
        told(bea, shop(50, "[shop]\ntrade\ndiamond\n5"), "Unknown shop type 'trade'");
        told(bea, shop(60, "[buy]\nnothing_here\n5"), "Shop Error: Invalid item: nothing_here");
        told(bea, shop(70, "[buy]\ndiamond"), "Shop Error: Shop sign needs");
        // After all the refusals nobody's money or diamonds have changed, and the buy chest still
        // holds its one diamond.
        has(bea, 0, 1);
        has(owner, 5, 0);
        assertEquals(1, diamonds(chest(buy)));
    }

    @Test
    void othersCannotBreakTheShopOrOpenItsChest() {
        ServerPlayer cid = server.join("Cid");
        BlockPos sign = shop(80, "[buy]\ndiamond\n5"), chest = sign.relative(NORTH);
        // The first attempt returns false, so || also runs the second; each prints its own
        // refusal.
        String out = TestHost.printed(() -> assertFalse(cid.breakBlock(sign) || cid.breakBlock(chest)));
        assertTrue(out.contains("Cid < Only the shop's owner can break") && out.contains("Cid < Only the shop's owner can use"), out);
        // Another player's use of the chest fails with an empty hand and with a block in hand,
        // while the owner's use with a block passes on to normal handling.
        assertEquals(InteractionResult.FAIL, cid.rightClickBlock(chest));
        cid.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.STONE));
        assertEquals(InteractionResult.FAIL, cid.rightClickBlock(chest));
        owner.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.STONE));
        assertEquals(InteractionResult.PASS, owner.rightClickBlock(chest));
        // The owner can break both, chest first.
        assertTrue(owner.breakBlock(chest) && owner.breakBlock(sign));
    }

    @Test
    void aSignOnAnotherPlayersShopChestIsNotLinkedToIt() {
        ServerPlayer dex = server.join("Dex"), eda = server.join("Eda");
        // Two signs on opposite sides of the chest at z 0: Dex's at z 1 facing north, and the
        // owner's at z -1 placed facing south.
        BlockPos theirs = new BlockPos(90, 64, 1), mine = new BlockPos(90, 64, -1);
        dex.placeBlock(new ItemStack(Items.CHEST), theirs.relative(NORTH), NORTH);
        dex.placeBlock(new ItemStack(Items.OAK_SIGN), theirs, NORTH);
        chest(theirs).setItem(0, new ItemStack(Items.DIAMOND));
        // The owner's sign is set on the chest that Dex placed and put his own sign on.
        owner.placeBlock(new ItemStack(Items.OAK_SIGN), mine, SOUTH);
        mc.type("[buy]\ndiamond\n5");
        mc.screen.onClose();
        // Eda's purchase finds no linked container, and the diamond stays in Dex's chest.
        told(eda, mine, "not linked to a container");
        assertEquals(1, diamonds(chest(theirs)));
    }
}
