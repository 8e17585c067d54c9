// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.state.BlockState;

public class SignBlockEntity extends BlockEntity {
    private SignText frontText = new SignText();
    private SignText backText = new SignText();
    /** Data that mods attach to the sign, saved under "NeoForgeData". */
    private final CompoundTag persistentData = new CompoundTag();
    /** Keys of a loaded tag that the sign itself does not read; they are saved again as they came. */
    private CompoundTag otherData = new CompoundTag();

    public SignBlockEntity(BlockPos pos, BlockState state) { super(BlockEntityType.SIGN, pos, state); }

    public SignText getText(boolean front) { return front ? frontText : backText; }

    public boolean setText(SignText text, boolean front) {
        if (front) frontText = text;
        else backText = text;
        setChanged();
        return true;
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        otherData.getAllKeys().forEach(key -> tag.put(key, otherData.get(key).copy()));
        tag.put("front_text", save(frontText));
        tag.put("back_text", save(backText));
        tag.put("NeoForgeData", persistentData.copy());
    }

    public void load(CompoundTag tag, RegistryAccess registries) {
        otherData = tag.copy();
        frontText = read(otherData.getCompound("front_text"));
        backText = read(otherData.getCompound("back_text"));
        CompoundTag data = otherData.getCompound("NeoForgeData");
        persistentData.getAllKeys().clear();
        data.getAllKeys().forEach(key -> persistentData.put(key, data.get(key).copy()));
        otherData.remove("front_text");
        otherData.remove("back_text");
        otherData.remove("NeoForgeData");
    }

    private static CompoundTag save(SignText text) {
        ListTag lines = new ListTag();
        for (Component line : text.getMessages(false)) lines.add(StringTag.valueOf(line.getString()));
        CompoundTag tag = new CompoundTag();
        tag.put("messages", lines);
        return tag;
    }

    private static SignText read(CompoundTag tag) {
        ListTag lines = tag.getList("messages", 8);
        SignText text = new SignText();
        for (int i = 0; i < Math.min(4, lines.size()); i++) text = text.setMessage(i, Component.literal(((StringTag) lines.get(i)).getAsString()));
        return text;
    }
}
