package com.example.examplemod;

import net.minecraft.block.AirBlock;
import net.minecraft.entity.item.FallingBlockEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * One instance serves all players, so yy is scan state shared across players and ticks.
 */
public class TickPlayer{
    public TickPlayer() {
        MinecraftForge.EVENT_BUS.register(this);
    }
    public int yy=0;


    //Funcion de caida de bloques
    /*Bloque debajo 1, bloques debajo a los lados 0.5 cada uno,
        bloques laterales 1 cada uno; cae si la suma llega a la resistencia.
        */
    public void effectFall( World world, BlockPos pos, int x, int y, int z){
        BlockPos addPos = new BlockPos(pos.func_177958_n()+x,y,pos.func_177952_p()+z);
        float suma=0;
        float resistencia=5;
        if(isPosible(world,pos,addPos.func_177977_b())){
            suma++;
            //esquinas
            if(isPosible(world,pos,addPos.func_177977_b().func_177974_f())){
                suma=suma+0.5f;
            }
            if(isPosible(world,pos,addPos.func_177977_b().func_177978_c())){
                suma=suma+0.5f;
            }
            if(isPosible(world,pos,addPos.func_177977_b().func_177968_d())){
                suma=suma+0.5f;
            }
            if(isPosible(world,pos,addPos.func_177977_b().func_177976_e())){
                suma=suma+0.5f;
            }
            //laterales
            if(isPosible(world,pos,addPos.func_177974_f())){
                suma++;
            }
            if(isPosible(world,pos,addPos.func_177978_c())){
                suma++;
            }
            if(isPosible(world,pos,addPos.func_177968_d())){
                suma++;
            }
            if(isPosible(world,pos,addPos.func_177976_e())){
                suma++;
            }
            // The highest score is 7 (1 + 4×0.5 + 4×1). Below plus three sides scores 4 and
            // stays; adding two corners, or the fourth side, makes 5 and the block falls. Nothing
            // is scored unless the first check passes.
            if(suma>=resistencia){
                FallingBlockEntity fallingblockentity= new FallingBlockEntity(world,x+pos.func_177958_n()+0.5,y,z+pos.func_177952_p()+0.5,world.func_180495_p(addPos));
                world.func_217376_c(fallingblockentity);
            }
        }
    }

    /**
     * True when the block at pos is not air and not in excluir, and addPos is air or fails the
     * world check.
     */
    private boolean isPosible(World world, BlockPos pos, BlockPos addPos){
        boolean comprobar = false;
        if(World.func_175701_a(pos)){
            for (int i = 0;i<GravityWorldMod.excluir.length;i++) {
                // Matches by full registry name string; the loop stops at the first hit by jumping
                // i to the end.
                if(GravityWorldMod.excluir[i].equals(world.func_180495_p(pos).func_177230_c().getRegistryName().toString())){
                    comprobar = true;
                    i = GravityWorldMod.excluir.length;
                }
            }
        }
        if(
                (World.func_175701_a(pos)&&!World.func_175701_a(addPos))&&comprobar==false //vecino fuera del mundo
                        &&!(world.func_180495_p(pos).func_177230_c() instanceof AirBlock)
                ||
                (World.func_175701_a(pos)&&World.func_175701_a(addPos))&&comprobar==false //vecino dentro del mundo y vacio
                        &&!(world.func_180495_p(pos).func_177230_c() instanceof AirBlock)&&(world.func_180495_p(addPos).func_177230_c() instanceof AirBlock)
        )   {
            return true;
        }
        return  false;
    }

    @SubscribeEvent
    public void playerTick(TickEvent.PlayerTickEvent event) {
        if (!event.player.field_70170_p.field_72995_K) {
            BlockPos pos= event.player.func_180425_c();
            World world = event.player.field_70170_p;
            // x and z run -area..area. Each finished x row advances y and yy once, and yAvance
            // rows finish one z. With area 16 and yAvance 64 that is 33×64×33 = 69,696
            // effectFall calls per player per tick.
            int x=-GravityWorldMod.area;
            int y=0;
            int z=-GravityWorldMod.area;
            for(;z<=GravityWorldMod.area;){
                // The x and z offsets are already folded into pos, so zero is passed.
                effectFall(world,new BlockPos(pos.func_177958_n()+x,yy,pos.func_177952_p()+z),0,yy,0);

                x++;
                if(x>GravityWorldMod.area){
                    x=-GravityWorldMod.area;
                    y++;
                    yy++;
                }
                if(y>=GravityWorldMod.yAvance){
                    y=0;
                    z++;
                }

                // yy wraps to 0 once it passes the world height value, cycling the scanned height
                // across rows.
                if(yy> world.func_72940_L()){
                    yy=0;
                }
            }

        }
    }
    @SubscribeEvent
    public void blockPlaced(BlockEvent.EntityPlaceEvent event){
        // Offsets are zero and y is the event's own height, so addPos equals the event position.
        effectFall(event.getEntity().field_70170_p,event.getPos(),0,event.getPos().func_177956_o(),0);
    }
    @SubscribeEvent
    public void blockBreak(BlockEvent.BreakEvent event){
        effectFall(event.getPlayer().field_70170_p,event.getPos(),0,event.getPos().func_177956_o(),0);
    }
    @SubscribeEvent
    public void blockMultiPlace(BlockEvent.EntityMultiPlaceEvent event){
        effectFall(event.getEntity().field_70170_p,event.getPos(),0,event.getPos().func_177956_o(),0);
    }
}
