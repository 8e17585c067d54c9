// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.world.item.component;

import com.mojang.serialization.Codec;
import java.util.*;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** The stacks of a container, kept slot by slot on an item stack. */
public final class ItemContainerContents {
    public static final ItemContainerContents EMPTY = new ItemContainerContents(List.of());
    public static final Codec<ItemContainerContents> CODEC = new Codec<>() {
    };
    /** Each slot as its item id and count. */
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemContainerContents> STREAM_CODEC = StreamCodec.of((buf, contents) -> {
        buf.writeInt(contents.items.size());
        for (ItemStack stack : contents.items) {
            // Writes only the item id and count, so components on the stacks are lost; Minecraft's
            // stream codec sends whole stacks.
            buf.writeUtf(BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
            buf.writeInt(stack.getCount());
        }
    }, buf -> {
        List<ItemStack> items = new ArrayList<>();
        for (int i = buf.readInt(); i > 0; i--) items.add(new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.tryParse(buf.readUtf())), buf.readInt()));
        return new ItemContainerContents(items);
    });
    private final List<ItemStack> items;

    private ItemContainerContents(List<ItemStack> items) { this.items = items; }

    public static ItemContainerContents fromItems(List<ItemStack> items) {
        // Keeps trailing empty stacks; Minecraft's trims them.
        return new ItemContainerContents(items.stream().map(ItemStack::copy).toList());
    }

    public void copyInto(NonNullList<ItemStack> list) {
        for (int i = 0; i < list.size(); i++) list.set(i, i < items.size() ? items.get(i).copy() : ItemStack.EMPTY);
    }
}
