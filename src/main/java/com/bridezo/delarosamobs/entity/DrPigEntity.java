/*
 * A creature entity that adds no code of its own, taking all behaviour from TestMobEntity.
 */
package com.bridezo.delarosamobs.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public class DrPigEntity extends TestMobEntity {
    public DrPigEntity(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }
}
