/*
 * Forge mod entry point that loads its settings when the server starts and starts the block-fall
 * logic. The constructor adds lifecycle listeners on the mod bus and registers the instance on the
 * Forge bus. On server start, onServerStarting reads gravityWorld.cfg from the default config
 * path, appends defaults for missing keys, writes the file back and parses Area, YAvance and
 * Excluir into static fields. The block registry event creates a TickPlayer, which reads those
 * static fields on every tick and block event.
 */
package com.example.examplemod;

import net.minecraft.block.Block;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLConfig;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("gravityworld")
public class GravityWorldMod{
    public static final Logger LOGGER = LogManager.getLogger();

    /**
     * These are defaults until onServerStarting replaces them from the config. TickPlayer reads
     * all three fields: area and yAvance size its per-tick scan, and excluir lists block ids to
     * skip.
     */
    public static int area=0;
    public static int yAvance =16;
    public static String[] excluir = {};

    public GravityWorldMod() {
        // The four lifecycle handlers below are registered on the mod bus but have empty bodies.
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::enqueueIMC);
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::processIMC);
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::doClientStuff);
        // Registering the instance on the Forge bus is what lets onServerStarting receive
        // FMLServerStartingEvent.
        MinecraftForge.EVENT_BUS.register(this);
    }

   private void setup(final FMLCommonSetupEvent event)
    {
        
    }

    private void doClientStuff(final FMLClientSetupEvent event) {
        
    }
    private void enqueueIMC(final InterModEnqueueEvent event)
    {
        
    }

    private void processIMC(final InterModProcessEvent event)
    {
        
    }
    @SubscribeEvent
    public void onServerStarting(FMLServerStartingEvent event) {
        Config config = new Config();
        config.readAll(FMLConfig.defaultConfigPath()+"/gravityWorld.cfg",false);
        // Each default, with its comment lines, is appended only when its key is missing, so
        // values already in the file are kept.
        if(!config.existsKey("Area")) {
            config.printlnComment("Area 0 - 256");
            config.printlnComment("");
            config.println("Area","16");
        }
        if(!config.existsKey("YAvance")) {
            config.printlnComment("El avance de y por tick 0 - 255");
            config.printlnComment("");
            config.println("YAvance", "64");
        }
        if(!config.existsKey("Excluir")) {
            config.printlnComment("Excluir gravedad, ej: minecraft:dirt");
            config.printlnComment("");
            config.printsln("Excluir","minecraft:bedrock","minecraft:water","minecraft:netherrack","minecraft:lava","minecraft:end_stone","minecraft:end_portal","minecraft:end_portal_frame","minecraft:nether_portal","minecraft:chorus_flower","minecraft:chorus_plant","minecraft:end_rod","minecraft:end_stone_brick_slab","minecraft:end_stone_brick_stairs","minecraft:end_stone_brick_wall","minecraft:end_stone_bricks","minecraft:nether_brick_fence","minecraft:nether_brick_slab","minecraft:nether_brick_stairs","minecraft:nether_brick_wall","minecraft:nether_bricks","minecraft:purpur_block","minecraft:purpur_slab","minecraft:purpur_stairs","minecraft:purpur_pillar");
        }
        // The file is written back on every server start, including when nothing was added.
        config.writeAll(FMLConfig.defaultConfigPath()+"/gravityWorld.cfg",false);

        // getValue gives an empty string for a missing or empty entry, and parseInt throws on that
        // or on any non-integer text.
        area= Integer.parseInt(config.getValue("Area"));
        yAvance=Integer.parseInt(config.getValue("YAvance"));
        // getValues returns only the list items, without the key name that lookups append.
        excluir=config.getValues("Excluir");
    }

    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class RegistryEvents {

        /**
         * The block registry event is used only as a point at which to create a TickPlayer, whose
         * constructor registers it on the Forge bus.
         */
        @SubscribeEvent
        public static void onBlocksRegistry(final RegistryEvent.Register<Block> blockRegistryEvent) {
            //Registra los eventos de caida en el bus de Forge
            new TickPlayer();
        }
    }
}
