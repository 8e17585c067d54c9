/*
 * getData rebuilds a SignData from the stored compound through deserializeFromNBT, and setData
 * replaces that compound through serializeToNBT, so a caller reads a copy, edits it and writes it
 * back. The stored fields are owner, shop type, item id, price and amount.
 */
package de.zaltatia.sarosmoneymod.data;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.SignBlockEntity;

/**
 * Keeps shop data inside the sign's persistent data under "SignData".
 */
public class SignAttachmentType {

    private static final String SIGN_DATA_KEY = "SignData";
    public static final SignData SIGN_DATA = new SignData();

    public static SignData getData(SignBlockEntity sign) {
        // The returned SignData is a fresh copy. Changes only stick through setData.
        CompoundTag persistentData = sign.getPersistentData();
        if (persistentData.contains(SIGN_DATA_KEY)) {
            SignData data = new SignData();
            CompoundTag signDataTag = persistentData.getCompound(SIGN_DATA_KEY);
            data.deserializeFromNBT(signDataTag);
            return data;
        }
        return new SignData();
    }

    public static void setData(SignBlockEntity sign, SignData data) {
        CompoundTag signDataTag = new CompoundTag();
        data.serializeToNBT(signDataTag);
        // NeoForge saves the persistent data with the sign, under "NeoForgeData".
        sign.getPersistentData().put(SIGN_DATA_KEY, signDataTag);

        // setChanged marks the block entity so its chunk is saved; without it the new data can be
        // lost when the chunk unloads.
        sign.setChanged();
    }

    /**
     * Plain value holder whose defaults are a null owner, empty strings and zeros; the setters
     * check nothing, so any price or amount, including negative ones, is kept.
     */
    public static class SignData {
        private UUID ownerUUID;
        private String shopType = "";
        private String itemId = "";
        private int price = 0;
        private int amount = 0;

        public UUID getOwnerUUID() {
            return ownerUUID;
        }

        public void setOwnerUUID(UUID ownerUUID) {
            this.ownerUUID = ownerUUID;
        }

        public String getShopType() {
            return shopType;
        }

        public void setShopType(String shopType) {
            this.shopType = shopType;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void serializeToNBT(CompoundTag tag) {
            // A null owner writes no OwnerUUID key, and deserializeFromNBT then leaves ownerUUID
            // as whatever it already holds.
            if (ownerUUID != null) {
                tag.putUUID("OwnerUUID", ownerUUID);
            }
            tag.putString("ShopType", shopType);
            tag.putString("ItemId", itemId);
            tag.putInt("Price", price);
            tag.putInt("Amount", amount);
        }

        public void deserializeFromNBT(CompoundTag tag) {
            if (tag.hasUUID("OwnerUUID")) {
                ownerUUID = tag.getUUID("OwnerUUID");
            }
            // Missing keys read as an empty string or 0, so a compound lacking one of them still
            // loads.
            shopType = tag.getString("ShopType");
            itemId = tag.getString("ItemId");
            price = tag.getInt("Price");
            amount = tag.getInt("Amount");
        }
    }
}
