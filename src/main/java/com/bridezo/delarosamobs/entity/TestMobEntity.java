/*
 * Runs a GeckoLib-animated Animal whose behaviour is driven by many integer tick counters
 * (cooldowns, action locks, fear and sleep transitions) that the server tick in m_8119_
 * decrements, tests and resets. Each server tick it measures horizontal movement from the previous
 * position, reacts to events such as leaving water, rising in a jump, turning, picking up or being
 * offered the item Items.f_42619_, night time and nearby jukeboxes, and fires one-shot clips on
 * the "action" controller. At the end of that tick it copies pathing, lock, fleeing, laydown and
 * waking state into synced data, which the "base" controller reads to pick a looping clip. Three
 * nested goal classes read the entity's private counters directly and decline to run while it
 * sleeps, flees or is held by an action lock. Damage handling in m_6469_ starts the fear and
 * sprint timers and sends the mob toward a point chosen relative to the attacker.
 */
package com.bridezo.delarosamobs.entity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Most int fields below count down by one per server tick until they reach zero, and zero means
 * the matching action is allowed again. While any lock counter (sniff, eat, dig, shake, scratch)
 * is above zero, navigation is stopped and velocity cleared every tick, and the goals and most
 * triggered actions refuse to start.
 */
public class TestMobEntity extends Animal implements GeoEntity {
    /**
     * Controller names; each triggerAnim call must use ACTION_CONTROLLER and a key that
     * registerControllers has registered on it, or nothing plays.
     */
    private static final String BASE_CONTROLLER = "base";
    private static final String ACTION_CONTROLLER = "action";

    /**
     * Synced mouth counter: set to 40 when the mob eats or is offered the item, held at no less
     * than 20 while the nearest player within 6 blocks holds it, and otherwise lowered by one per
     * tick toward 0.
     */
    private static final EntityDataAccessor<Integer> CARROT_MOUTH_TICKS = SynchedEntityData.m_135353_(TestMobEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Mirrors the server-only sleeping field so the client controller and m_7023_, which runs on
     * both sides, can see it.
     */
    private static final EntityDataAccessor<Boolean> SLEEPING_DATA = SynchedEntityData.m_135353_(TestMobEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> NEAR_PLAYER_DATA = SynchedEntityData.m_135353_(TestMobEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> NEAR_MUSIC_DATA = SynchedEntityData.m_135353_(TestMobEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> SPAWN_ANIM_DONE_DATA = SynchedEntityData.m_135353_(TestMobEntity.class, EntityDataSerializers.f_135035_);
    /**
     * PATHING, LAYDOWN, WAKING, LOCKED and FLEEING are written only on the last lines of the
     * server tick, so the client sees them as of that point in the tick.
     */
    private static final EntityDataAccessor<Boolean> PATHING_DATA = SynchedEntityData.m_135353_(TestMobEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> LAYDOWN_DATA = SynchedEntityData.m_135353_(TestMobEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> WAKING_DATA = SynchedEntityData.m_135353_(TestMobEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> LOCKED_DATA = SynchedEntityData.m_135353_(TestMobEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> FLEEING_DATA = SynchedEntityData.m_135353_(TestMobEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Looping clips chosen each frame by the base controller; the strings must match animation
     * names in the model's GeckoLib animation resource.
     */
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("Idle");
    private static final RawAnimation CURIOUS = RawAnimation.begin().thenLoop("Curious");
    private static final RawAnimation WALK_SLOW = RawAnimation.begin().thenLoop("Crouch_Walk");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("Walk");
    private static final RawAnimation RUN = RawAnimation.begin().thenLoop("Run");
    private static final RawAnimation SPRINT = RawAnimation.begin().thenLoop("Sprint");
    private static final RawAnimation SLEEP = RawAnimation.begin().thenLoop("Sleep");
    private static final RawAnimation HAPPY = RawAnimation.begin().thenLoop("Happy");
    private static final RawAnimation SWIM_FLOAT = RawAnimation.begin().thenLoop("Swim_Float");
    private static final RawAnimation SWIM = RawAnimation.begin().thenLoop("Swim");
    private static final RawAnimation SWIM_FAST = RawAnimation.begin().thenLoop("Swim_Fast");

    /**
     * Play-once clips, registered as triggerable entries on the action controller and started by
     * name through triggerAnim.
     */
    private static final RawAnimation SPAWN = RawAnimation.begin().thenPlay("Spawn");
    private static final RawAnimation WAKE = RawAnimation.begin().thenPlay("Wake");
    private static final RawAnimation LAYDOWN = RawAnimation.begin().thenPlay("Laydown");
    private static final RawAnimation SNIFF = RawAnimation.begin().thenPlay("Sniff");
    private static final RawAnimation EAT = RawAnimation.begin().thenPlay("Eat");
    private static final RawAnimation JUMP = RawAnimation.begin().thenPlay("Jump");
    private static final RawAnimation DEATH = RawAnimation.begin().thenPlay("Death");
    private static final RawAnimation TURN_LEFT = RawAnimation.begin().thenPlay("Turn_Left");
    private static final RawAnimation TURN_RIGHT = RawAnimation.begin().thenPlay("Turn_Right");
    /**
     * Loops the same "Happy" animation that HAPPY uses.
     */
    private static final RawAnimation DANCE = RawAnimation.begin().thenLoop("Happy");
    private static final RawAnimation STEP_RUN = RawAnimation.begin().thenPlay("Step_Run");
    private static final RawAnimation DIG = RawAnimation.begin().thenPlay("Dig");
    private static final RawAnimation SHAKE = RawAnimation.begin().thenPlay("Shake");
    private static final RawAnimation HURT = RawAnimation.begin().thenPlay("Hurt");
    private static final RawAnimation HURT2 = RawAnimation.begin().thenPlay("Hurt2");
    private static final RawAnimation SCRATCH_BUTT_TREE = RawAnimation.begin().thenPlay("Scratch_Butt_Tree");
    private static final RawAnimation SCRATCH_BACK_GROUND_DOWN = RawAnimation.begin().thenPlay("Scratch_Back_Ground_Down");
    private static final RawAnimation SCRATCH_BACK_GROUND = RawAnimation.begin().thenPlay("Scratch_Back_Ground");
    private static final RawAnimation SCRATCH_BACK_GROUND_UP = RawAnimation.begin().thenPlay("Scratch_Back_Ground_Up");

    private boolean didSpawnAnim = false;
    private boolean didDeathAnim = false;
    /**
     * Server-side sleep state, cleared at the start of a wake transition rather than at its end;
     * SLEEPING_DATA is kept equal to it.
     */
    private boolean sleeping = false;
    /**
     * Both transitions last 19 ticks once started; any value above zero blocks goals, turning,
     * eating and the idle actions.
     */
    private int sleepTransitionTicks = 0;
    private int wakeTransitionTicks = 0;
    /**
     * Yaw recorded when a laydown starts (or the first time a sleep phase is seen) and reapplied
     * every tick until the wake transition ends and clears the flag.
     */
    private float sleepLockedYaw = 0.0f;
    private boolean hasSleepLockedYaw = false;
    /**
     * Set when a laydown starts; cleared when a wake transition finishes or by day while the mob
     * is fully awake, and a new laydown requires it to be clear.
     */
    private boolean sleepCycleLatched = false;
    /**
     * Countdown between idle eat/sniff choices; only runs while the idle-near-player block in the
     * tick is active and is reset to 40 whenever that block is skipped.
     */
    private int nextIdleActionTicks = 60;
    private int musicCheckCooldown = 0;
    private boolean nearMusic = false;
    /**
     * Previous-tick values, used to require two grounded ticks for the jump clip and to measure
     * yaw change for the turn clips.
     */
    private boolean wasOnGround = true;
    private float lastYaw = 0.0f;
    private int turnCooldownTicks = 0;
    private int sprintAfterHurtTicks = 0;
    private int danceCooldownTicks = 0;
    private int sniffCooldownTicks = 0;
    private int sniffLockTicks = 0;
    private int laydownCooldownTicks = 0;
    private int curiosityCooldownTicks = 0;
    private boolean nearPlayer = false;
    private int sleepDesireTicks = 0;
    private int musicDanceTicks = 0;
    private int eatCooldownTicks = 0;
    private int eatLockTicks = 0;
    private int digCooldownTicks = 0;
    private int digLockTicks = 0;
    private int stepRunCooldownTicks = 0;
    private int shakeCooldownTicks = 0;
    private int shakeLockTicks = 0;
    private int scratchCooldownTicks = 0;
    private int scratchLockTicks = 0;
    /**
     * Scratch state machine: scratchStage 1 to 5 selects a clip and duration, 0 means idle, and
     * the sequence stops after reaching scratchSequenceEndStage (5 for the full sequence, 4 for
     * the mud variant).
     */
    private int scratchStage = 0;
    private int scratchStageTicks = 0;
    private int scratchSequenceEndStage = 5;
    private int cropCheckCooldownTicks = 0;
    private boolean nearCrops = false;
    private boolean wasInWater = false;
    private boolean pendingShake = false;
    /**
     * Y position from the previous server tick; the difference gives the per-tick rise tested
     * against 0.55 for the jump clip.
     */
    private double lastYPos = 0.0;
    private int jumpCooldownTicks = 0;
    private int carrotPickupCooldownTicks = 0;
    private int approachCooldownTicks = 0;
    /**
     * Counts ticks of apparent blocked pathing; past 30 the current path is dropped for a random
     * escape target.
     */
    private int stuckRecoveryTicks = 0;
    /**
     * Both are capped at 20 and updated on client and server alike, giving the base controller a
     * debounced sense of motion: e.g. three moving ticks in a row make animMovingTicks 3 and
     * animStillTicks 0.
     */
    private int animMovingTicks = 0;
    private int animStillTicks = 0;
    /**
     * After eating a picked-up item a scratch sequence is scheduled 24 ticks later (eat lock 18
     * plus 6); the mud flag picks the shorter 2-to-4 sequence.
     */
    private int pendingScratchAfterEatTicks = 0;
    private boolean pendingScratchAfterEat = false;
    private boolean pendingMudScratchAfterEat = false;
    /**
     * Fear lasts 320 ticks after damage; fearSource is the living attacker to flee from, cleared
     * when fear expires, and fearRepathCooldown spaces out flee repaths between the tick and
     * FearFleeGoal.
     */
    private int fearTicks = 0;
    private LivingEntity fearSource = null;
    private int fearRepathCooldown = 0;
    private final AnimatableInstanceCache geckoCache = GeckoLibUtil.createInstanceCache(this);

    public TestMobEntity(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    /**
     * Walks the mob to the nearest live Items.f_42619_ item entity within radius; the item itself
     * is taken by the pickup search in the entity's tick, which looks 2.5 blocks past the bounding
     * box, so this goal only needs to bring the mob within about 2.2 blocks.
     */
    private static class CarrotForageGoal extends Goal {
        private final TestMobEntity mob;
        private final double speed;
        private final double radius;
        private ItemEntity target;
        private int recalcPathTicks;

        private CarrotForageGoal(TestMobEntity mob, double speed, double radius) {
            this.mob = mob;
            this.speed = speed;
            this.radius = radius;
            // MOVE and LOOK flags, so this goal cannot run alongside another goal holding either
            // flag.
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        /**
         * Returns true only after every gate passes and a matching item is found in the bounding
         * box grown by radius horizontally and 3 vertically; the one with the smallest squared
         * distance is stored as target for the other methods.
         */
        @Override
        public boolean m_8036_() {
            if (this.mob.carrotPickupCooldownTicks > 0) {
                return false;
            }
            if (this.mob.m_20072_()) {
                return false;
            }
            if (this.mob.sleeping || this.mob.sleepTransitionTicks > 0 || this.mob.wakeTransitionTicks > 0) {
                return false;
            }
            if (this.mob.fearTicks > 0 || this.mob.sprintAfterHurtTicks > 0) {
                return false;
            }
            if (this.mob.sniffLockTicks > 0 || this.mob.eatLockTicks > 0 || this.mob.digLockTicks > 0 || this.mob.shakeLockTicks > 0 || this.mob.scratchLockTicks > 0) {
                return false;
            }
            // Only forage while not already following another path
            if (this.mob.m_21573_().m_26572_()) {
                return false;
            }
            this.target = this.mob.m_9236_().m_6443_(ItemEntity.class, this.mob.m_20191_().m_82377_(this.radius, 3.0, this.radius),
                    e -> e.m_6084_() && e.m_32055_().m_150930_(Items.f_42619_)).stream()
                    .min((a, b) -> Double.compare(a.m_20280_(this.mob), b.m_20280_(this.mob)))
                    .orElse(null);
            return this.target != null;
        }

        /**
         * Repeats the start gates except the active-path test, then keeps going only while the
         * item is alive and between 2.2 and radius blocks away; squared distances are compared,
         * e.g. 2.2 * 2.2 = 4.84.
         */
        @Override
        public boolean m_8045_() {
            if (this.target == null || !this.target.m_6084_()) {
                return false;
            }
            if (this.mob.carrotPickupCooldownTicks > 0) {
                return false;
            }
            if (this.mob.m_20072_()) {
                return false;
            }
            if (this.mob.sleeping || this.mob.sleepTransitionTicks > 0 || this.mob.wakeTransitionTicks > 0) {
                return false;
            }
            if (this.mob.fearTicks > 0 || this.mob.sprintAfterHurtTicks > 0) {
                return false;
            }
            if (this.mob.sniffLockTicks > 0 || this.mob.eatLockTicks > 0 || this.mob.digLockTicks > 0 || this.mob.shakeLockTicks > 0 || this.mob.scratchLockTicks > 0) {
                return false;
            }
            if (this.mob.m_20280_(this.target) < 2.2 * 2.2) {
                return false;
            }
            return this.mob.m_20280_(this.target) < this.radius * this.radius;
        }

        /**
         * Zero makes the first tick compute a path at once.
         */
        @Override
        public void m_8056_() {
            this.recalcPathTicks = 0;
        }

        /**
         * Keeps looking at the item; inside 2.2 blocks it halts and lets the tick's pickup take
         * over, otherwise it repaths at intervals. With the post-decrement, a stored value v
         * triggers the next repath v + 1 ticks later, so 8 + nextInt(8) gives gaps of 9 to 16
         * ticks.
         */
        @Override
        public void m_8037_() {
            if (this.target == null) {
                return;
            }
            this.mob.m_21563_().m_24960_(this.target, 30.0f, 30.0f);
            double distSqr = this.mob.m_20280_(this.target);
            if (distSqr < 2.2 * 2.2) {
                this.mob.m_21573_().m_26573_();
                return;
            }
            if (this.recalcPathTicks-- <= 0) {
                this.recalcPathTicks = 8 + this.mob.m_217043_().m_188503_(8);
                this.mob.m_21573_().m_5624_(this.target, this.speed);
            }
        }

        /**
         * Clears the path and the target so the next start searches again.
         */
        @Override
        public void m_8041_() {
            this.mob.m_21573_().m_26573_();
            this.target = null;
        }
    }

    /**
     * Moves the mob toward the nearest player within radius who is not holding the item (TemptGoal
     * at priority 5 uses that item), stopping about 3 blocks short and then pausing via
     * approachCooldownTicks.
     */
    private static class CuriousApproachPlayerGoal extends Goal {
        private final TestMobEntity mob;
        private final double speed;
        private final double radius;
        private Player target;
        private int recalcPathTicks;

        private CuriousApproachPlayerGoal(TestMobEntity mob, double speed, double radius) {
            this.mob = mob;
            this.speed = speed;
            this.radius = radius;
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        /**
         * Refuses while the approach cooldown runs, music is near, or any water, sleep, fear or
         * lock state holds, and when a path is already active; the player must also be outside 3
         * blocks (squared 9) so the goal does not start already arrived.
         */
        @Override
        public boolean m_8036_() {
            if (this.mob.approachCooldownTicks > 0) {
                return false;
            }
            if (this.mob.nearMusic) {
                return false;
            }
            if (this.mob.m_20072_()) {
                return false;
            }
            if (this.mob.sleeping || this.mob.sleepTransitionTicks > 0 || this.mob.wakeTransitionTicks > 0) {
                return false;
            }
            if (this.mob.fearTicks > 0 || this.mob.sprintAfterHurtTicks > 0) {
                return false;
            }
            if (this.mob.sniffLockTicks > 0 || this.mob.eatLockTicks > 0 || this.mob.digLockTicks > 0 || this.mob.shakeLockTicks > 0 || this.mob.scratchLockTicks > 0) {
                return false;
            }
            if (this.mob.m_21573_().m_26572_()) {
                return false;
            }
            Player p = this.mob.m_9236_().m_45930_(this.mob, this.radius);
            if (p == null || p.m_5833_()) {
                return false;
            }
            if (this.mob.isHoldingCarrot(p)) {
                return false;
            }
            double d = this.mob.m_20280_(p);
            if (d < 3.0 * 3.0) {
                return false;
            }
            this.target = p;
            return true;
        }

        /**
         * Unlike the start test this ignores locks and the cooldown; it ends when the player is
         * gone, m_5833_ becomes true, or the player takes the item in hand. The band runs from 2.8
         * to radius + 2 blocks (12 for radius 10, squared 144), wider than the start band so the
         * goal does not flicker at its edges.
         */
        @Override
        public boolean m_8045_() {
            if (this.target == null || !this.target.m_6084_() || this.target.m_5833_()) {
                return false;
            }
            if (this.mob.nearMusic) {
                return false;
            }
            if (this.mob.m_20072_()) {
                return false;
            }
            if (this.mob.sleeping || this.mob.sleepTransitionTicks > 0 || this.mob.wakeTransitionTicks > 0) {
                return false;
            }
            if (this.mob.fearTicks > 0 || this.mob.sprintAfterHurtTicks > 0) {
                return false;
            }
            if (this.mob.isHoldingCarrot(this.target)) {
                return false;
            }
            double d = this.mob.m_20280_(this.target);
            return d > 2.8 * 2.8 && d < (this.radius + 2.0) * (this.radius + 2.0);
        }

        @Override
        public void m_8056_() {
            this.recalcPathTicks = 0;
        }

        /**
         * Within 3 blocks the mob halts, zeroes velocity, calls m_6858_(false) and sets a 40 to 99
         * tick cooldown (40 + nextInt(60)), which ends the goal through m_8045_ on later ticks
         * only via distance, since the cooldown itself is read at start.
         */
        @Override
        public void m_8037_() {
            if (this.target == null) {
                return;
            }
            this.mob.m_21563_().m_24960_(this.target, 30.0f, 30.0f);
            double d = this.mob.m_20280_(this.target);
            if (d < 3.0 * 3.0) {
                this.mob.m_21573_().m_26573_();
                this.mob.m_6858_(false);
                this.mob.m_20256_(Vec3.f_82478_);
                this.mob.approachCooldownTicks = 40 + this.mob.m_217043_().m_188503_(60);
                return;
            }
            // Repaths every 11 to 20 ticks; it first asks DefaultRandomPos.m_148412_ for a random
            // point using ranges 6 and 4, the player's position and π/2, and paths straight at the
            // player when that returns null.
            if (this.recalcPathTicks-- <= 0) {
                this.recalcPathTicks = 10 + this.mob.m_217043_().m_188503_(10);
                var pos = DefaultRandomPos.m_148412_(this.mob, 6, 4, this.target.m_20182_(), Math.PI / 2.0);
                if (pos != null) {
                    this.mob.m_21573_().m_26519_(pos.f_82479_, pos.f_82480_, pos.f_82481_, this.speed);
                } else {
                    this.mob.m_21573_().m_5624_(this.target, this.speed);
                }
            }
        }

        /**
         * Math.max keeps a longer cooldown already set by the arrival branch, so every stop leaves
         * at least 40 ticks before the next approach.
         */
        @Override
        public void m_8041_() {
            this.mob.m_21573_().m_26573_();
            this.mob.m_6858_(false);
            this.mob.m_20256_(Vec3.f_82478_);
            this.target = null;
            this.mob.approachCooldownTicks = Math.max(this.mob.approachCooldownTicks, 40);
        }
    }
    /**
     * The end stage must be stored before the first stage starts because the tick compares the
     * current stage against it when each stage times out.
     */
    private void startScratchSequence(int startStage, int endStage) {
        this.scratchSequenceEndStage = endStage;
        this.startScratchStage(startStage);
    }

    /**
     * Stage durations are 10, 20, 10, 20 and 10 ticks, so the full 1-to-5 sequence spans 70 ticks
     * of stage time and the mud 2-to-4 sequence 50. Any other number resets the machine to stage 0
     * with no clip.
     */
    private void startScratchStage(int stage) {
        this.scratchStage = stage;
        switch (stage) {
            case 1 -> {
                this.triggerAnim(ACTION_CONTROLLER, "scratch_butt_tree");
                this.scratchStageTicks = 10;
            }
            case 2 -> {
                this.triggerAnim(ACTION_CONTROLLER, "scratch_back_ground_down");
                this.scratchStageTicks = 20;
            }
            case 3 -> {
                this.triggerAnim(ACTION_CONTROLLER, "scratch_back_ground");
                this.scratchStageTicks = 10;
            }
            case 4 -> {
                this.triggerAnim(ACTION_CONTROLLER, "scratch_back_ground_up");
                this.scratchStageTicks = 20;
            }
            case 5 -> {
                this.triggerAnim(ACTION_CONTROLLER, "scratch_butt_tree");
                this.scratchStageTicks = 10;
            }
            default -> {
                this.scratchStage = 0;
                this.scratchStageTicks = 0;
            }
        }
        // The lock is at least as long as the stage so the mob stays still for the whole clip;
        // Math.max keeps a longer lock already running. For the default case this adds nothing.
        this.scratchLockTicks = Math.max(this.scratchLockTicks, this.scratchStageTicks);
    }

    /**
     * Each synced accessor declared above receives its starting value here, after the parent's
     * entries; all flags start false and the mouth counter at 0.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(CARROT_MOUTH_TICKS, 0);
        this.f_19804_.m_135372_(SLEEPING_DATA, false);
        this.f_19804_.m_135372_(NEAR_PLAYER_DATA, false);
        this.f_19804_.m_135372_(NEAR_MUSIC_DATA, false);
        this.f_19804_.m_135372_(SPAWN_ANIM_DONE_DATA, false);
        this.f_19804_.m_135372_(PATHING_DATA, false);
        this.f_19804_.m_135372_(LAYDOWN_DATA, false);
        this.f_19804_.m_135372_(WAKING_DATA, false);
        this.f_19804_.m_135372_(LOCKED_DATA, false);
        this.f_19804_.m_135372_(FLEEING_DATA, false);
    }

    /**
     * Reads the synced value, so it reflects the server's counter on either side.
     */
    public int getCarrotMouthTicks() {
        return this.f_19804_.m_135370_(CARROT_MOUTH_TICKS);
    }

    /**
     * Only the spawn-clip flag is saved; every timer, the sleep state and the fear source start
     * from their field defaults after a reload.
     */
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("SpawnAnimDone", this.f_19804_.m_135370_(SPAWN_ANIM_DONE_DATA));
    }

    /**
     * Restoring the flag keeps the spawn clip from replaying for an entity that has already shown
     * it.
     */
    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.f_19804_.m_135381_(SPAWN_ANIM_DONE_DATA, tag.m_128471_("SpawnAnimDone"));
    }

    /**
     * Lower numbers take precedence: FearFleeGoal at 1 (speed 1.6, radius 16) outranks PanicGoal,
     * breeding and tempting, while the custom forage (speed 1.05, radius 10) and approach goals
     * (speed 0.9, radius 10) sit just above random strolling and looking.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new FearFleeGoal(this, 1.6, 16.0));
        this.f_21345_.m_25352_(2, new PanicGoal(this, 1.4));
        this.f_21345_.m_25352_(3, new BreedGoal(this, 0.9));
        this.f_21345_.m_25352_(4, new FollowParentGoal(this, 1.1));
        this.f_21345_.m_25352_(5, new TemptGoal(this, 1.0, Ingredient.m_43929_(Items.f_42619_), false));
        this.f_21345_.m_25352_(6, new CarrotForageGoal(this, 1.05, 10.0));
        this.f_21345_.m_25352_(7, new CuriousApproachPlayerGoal(this, 0.9, 10.0));
        this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 8.0f));
        this.f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
    }

    /**
     * Only Items.f_42619_ counts as food here, the same item used by TemptGoal, the forage goal
     * and isHoldingCarrot.
     */
    @Override
    public boolean m_6898_(ItemStack stack) {
        return stack.m_150930_(Items.f_42619_);
    }

    /**
     * The child is built from this entity's own type, so the other parent's type is ignored;
     * -24000 is passed to m_146762_, and a null from m_20615_ is returned as is.
     */
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        TestMobEntity child = (TestMobEntity) this.m_6095_().m_20615_(level);
        if (child != null) {
            child.m_146762_(-24000);
        }
        return child;
    }

    /**
     * On the server, offering the item while m_5957_ is true sets the mouth counter to 40, and on
     * a Blocks.f_50440_ block below, when awake and off eat cooldown, plays the eat clip with a 45
     * tick cooldown and 18 tick lock. The parent's result is always returned so its own handling
     * still runs.
     */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!this.m_9236_().f_46443_) {
            if (stack.m_150930_(Items.f_42619_) && this.m_5957_()) {
                this.f_19804_.m_135381_(CARROT_MOUTH_TICKS, 40);
                boolean onGrass = this.m_9236_().m_8055_(this.m_20183_().m_7495_()).m_60713_(Blocks.f_50440_);
                if (onGrass && !this.sleeping && this.sleepTransitionTicks == 0 && this.wakeTransitionTicks == 0 && this.eatCooldownTicks == 0) {
                    this.triggerAnim(ACTION_CONTROLLER, "eat");
                    this.eatCooldownTicks = 45;
                    this.eatLockTicks = 18;
                }
            }
        }
        return super.m_6071_(player, hand);
    }

    /**
     * Starts from Mob's default attribute set and overrides three values: 20.0, 0.25 and 16.0.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0)
                .m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(Attributes.f_22277_, 16.0);
    }

    /**
     * Runs on both sides for the movement counters, then performs all behaviour on the server
     * only; steps are ordered so that lock and fear timers are settled before sleep, idle actions
     * and the final synced flags are computed.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        // Horizontal squared displacement since the last tick; 0.00025 corresponds to about 0.016
        // blocks per tick, the movement threshold reused by several checks below.
        double movedDx = this.m_20185_() - this.f_19854_;
        double movedDz = this.m_20189_() - this.f_19856_;
        double movedSqrThisTick = movedDx * movedDx + movedDz * movedDz;
        boolean movedThisTickForAnim = movedSqrThisTick > 0.00025;
        if (movedThisTickForAnim) {
            this.animMovingTicks = Math.min(20, this.animMovingTicks + 1);
            this.animStillTicks = 0;
        } else {
            this.animStillTicks = Math.min(20, this.animStillTicks + 1);
            this.animMovingTicks = Math.max(0, this.animMovingTicks - 1);
        }
        // Everything past this point runs only on the server; the client learns its results
        // through the synced flags and triggered clips.
        if (!this.m_9236_().f_46443_) {
            boolean inWater = this.m_20072_();
            // wasInWater is stored at the end of the previous tick, so this is true only on the
            // first tick out of the water; the shake is latched now and played later once the mob
            // is grounded and free.
            boolean justLeftWater = this.wasInWater && !inWater;
            if (justLeftWater && this.shakeCooldownTicks == 0) {
                this.pendingShake = true;
            }
            // A pending shake waits through any sleep, fear, lock or cooldown; when it plays it
            // halts the mob, locks it for 20 ticks and blocks another shake for 80.
            if (this.pendingShake && !inWater && this.m_20096_()) {
                if (!this.sleeping && this.sleepTransitionTicks == 0 && this.wakeTransitionTicks == 0 &&
                        this.fearTicks == 0 && this.sprintAfterHurtTicks == 0 &&
                        this.shakeCooldownTicks == 0 && this.sniffLockTicks == 0 && this.eatLockTicks == 0 &&
                        this.digLockTicks == 0 && this.shakeLockTicks == 0 && this.scratchLockTicks == 0) {
                    this.pendingShake = false;
                    this.m_21573_().m_26573_();
                    this.m_20256_(Vec3.f_82478_);
                    this.triggerAnim(ACTION_CONTROLLER, "shake");
                    this.shakeCooldownTicks = 80;
                    this.shakeLockTicks = 20;
                }
            }
            // After 8 still ticks on the ground with no path, leftover horizontal velocity under
            // 0.01 blocks per tick (squared 0.0001) is zeroed and m_6858_(false) called, so tiny
            // drift does not keep the walk clip alive.
            if (!inWater && this.m_20096_() && !this.sleeping && this.sleepTransitionTicks == 0 && this.wakeTransitionTicks == 0 &&
                    this.fearTicks == 0 && this.sprintAfterHurtTicks == 0 && !this.m_21573_().m_26572_() &&
                    this.animStillTicks >= 8 && movedSqrThisTick < 0.00025) {
                Vec3 dm = this.m_20184_();
                double velSqr = dm.f_82479_ * dm.f_82479_ + dm.f_82481_ * dm.f_82481_;
                if (velSqr < 0.0001) {
                    this.m_20256_(Vec3.f_82478_);
                    this.m_6858_(false);
                }
            }
            if (this.carrotPickupCooldownTicks > 0) {
                this.carrotPickupCooldownTicks--;
            }
            if (this.approachCooldownTicks > 0) {
                this.approachCooldownTicks--;
            }
            // When the delay reaches zero the scratch starts only if the mob is free at that
            // moment; the pending flags are cleared either way, so a blocked scratch is dropped
            // rather than retried.
            if (this.pendingScratchAfterEatTicks > 0) {
                this.pendingScratchAfterEatTicks--;
                if (this.pendingScratchAfterEatTicks == 0 && this.pendingScratchAfterEat) {
                    boolean canStartScratch = !inWater && !this.sleeping && this.sleepTransitionTicks == 0 && this.wakeTransitionTicks == 0 &&
                            this.fearTicks == 0 && this.sprintAfterHurtTicks == 0 &&
                            this.scratchStage == 0 && this.sniffLockTicks == 0 && this.eatLockTicks == 0 &&
                            this.digLockTicks == 0 && this.shakeLockTicks == 0 && this.scratchLockTicks == 0;
                    if (canStartScratch) {
                        if (this.pendingMudScratchAfterEat) {
                            this.startScratchSequence(2, 4);
                        } else {
                            this.startScratchSequence(1, 5);
                        }
                        // This 160 tick cooldown is replaced by a much longer one when the
                        // sequence finishes in the idle block below.
                        this.scratchCooldownTicks = 160;
                    }
                    this.pendingScratchAfterEat = false;
                    this.pendingMudScratchAfterEat = false;
                }
            }
            // The block directly under the mob's position decides the grass eat checks and the mud
            // scratch choice.
            BlockPos groundPos = this.m_20183_().m_7495_();
            BlockState groundState = this.m_9236_().m_8055_(groundPos);
            boolean onGrass = groundState.m_60713_(Blocks.f_50440_);
            boolean onMud = groundState.m_60713_(Blocks.f_220864_);
            double currentY = this.m_20186_();
            double dy = currentY - this.lastYPos;
            this.lastYPos = currentY;
            if (this.f_19797_ == 1) {
                this.lastYPos = currentY;
            }
            if (this.jumpCooldownTicks > 0) {
                this.jumpCooldownTicks--;
            }
            // While afraid, m_6858_ gets true only when a path exists and the mob advanced at
            // least about 0.005 blocks this tick (squared 0.000025). When it did not advance,
            // navigation is stopped and the repath cooldown zeroed so FearFleeGoal picks a new
            // flee point on its next tick.
            if (this.fearTicks > 0) {
                boolean pathing = this.m_21573_().m_26572_();
                boolean notAdvancing = movedSqrThisTick < 0.000025;
                boolean stuckAgainstWall = this.f_19862_ && pathing && notAdvancing;
                this.fearTicks--;
                this.m_6858_(pathing && !notAdvancing && !stuckAgainstWall);
                if (notAdvancing || stuckAgainstWall) {
                    this.fearRepathCooldown = 0;
                    this.m_21573_().m_26573_();
                }
                if (this.fearTicks == 0) {
                    this.fearSource = null;
                }
            }
            // While asleep the mob is held in place and the stored yaw is passed to m_146922_,
            // m_5618_ and m_5616_ every tick; the first sleeping tick records it if no laydown
            // has.
            if (this.f_19804_.m_135370_(SLEEPING_DATA)) {
                this.m_21573_().m_26573_();
                this.m_20256_(Vec3.f_82478_);
                if (!this.hasSleepLockedYaw) {
                    this.sleepLockedYaw = this.m_146908_();
                    this.hasSleepLockedYaw = true;
                }
                this.m_146922_(this.sleepLockedYaw);
                this.m_5618_(this.sleepLockedYaw);
                this.m_5616_(this.sleepLockedYaw);
            }
            // Same stall handling as the fear branch for the 80 tick post-hurt sprint; once
            // neither timer runs, a true m_20142_ is turned off with m_6858_(false).
            if (this.sprintAfterHurtTicks > 0) {
                boolean pathing = this.m_21573_().m_26572_();
                boolean notAdvancing = movedSqrThisTick < 0.000025;
                boolean stuckAgainstWall = this.f_19862_ && pathing && notAdvancing;
                this.sprintAfterHurtTicks--;
                this.m_6858_(pathing && !notAdvancing && !stuckAgainstWall);
                if (notAdvancing || stuckAgainstWall) {
                    this.fearRepathCooldown = 0;
                    this.m_21573_().m_26573_();
                }
            } else if (this.fearTicks == 0 && this.m_20142_()) {
                this.m_6858_(false);
            }
            if (this.fearTicks == 0 && this.sprintAfterHurtTicks == 0 && this.m_20142_() && movedSqrThisTick < 0.000025) {
                this.m_6858_(false);
            }
            // Stuck detection for ordinary pathing: the counter rises when m_19862_-style
            // collision flag f_19862_ is set with under about 0.03 blocks moved (squared 0.001)
            // while velocity is still above the 0.00025 threshold, or when blocked with almost no
            // movement. A good step over 0.05 blocks (squared 0.0025) resets it, anything else
            // decays it by one, so about 31 consecutive bad ticks are needed.
            boolean generalPathing = this.m_21573_().m_26572_();
            boolean notAdvancingGeneral = movedSqrThisTick < 0.00025;
            boolean notAdvancingGeneralSoft = movedSqrThisTick < 0.001;
            Vec3 generalDm = this.m_20184_();
            double generalVelSqr = generalDm.f_82479_ * generalDm.f_82479_ + generalDm.f_82481_ * generalDm.f_82481_;
            boolean tryingToMoveGeneral = generalVelSqr > 0.00025;
            boolean stuckAgainstWall = this.f_19862_ && generalPathing && notAdvancingGeneral;
            if (generalPathing && !inWater && !this.sleeping && this.sleepTransitionTicks == 0 && this.wakeTransitionTicks == 0 &&
                    this.fearTicks == 0 && this.sprintAfterHurtTicks == 0 &&
                    this.sniffLockTicks == 0 && this.eatLockTicks == 0 && this.digLockTicks == 0 && this.shakeLockTicks == 0 && this.scratchLockTicks == 0) {
                if ((this.f_19862_ && notAdvancingGeneralSoft && tryingToMoveGeneral) || stuckAgainstWall) {
                    this.stuckRecoveryTicks++;
                } else if (movedSqrThisTick > 0.0025) {
                    this.stuckRecoveryTicks = 0;
                } else {
                    this.stuckRecoveryTicks = Math.max(0, this.stuckRecoveryTicks - 1);
                }
                // Stuck for too long: drop the current path and wander somewhere else
                if (this.stuckRecoveryTicks > 30) {
                    this.m_6858_(false);
                    this.m_21573_().m_26573_();
                    // DefaultRandomPos.m_148403_ with 10 and 7 supplies the escape point; when it
                    // returns null the path simply stays cleared.
                    var escape = DefaultRandomPos.m_148403_(this, 10, 7);
                    if (escape != null) {
                        this.m_21573_().m_26519_(escape.f_82479_, escape.f_82480_, escape.f_82481_, 1.05);
                    }
                    this.stuckRecoveryTicks = 0;
                }
            } else {
                // Fleeing, locked, sleeping or swimming mobs never accumulate stuck ticks, so
                // recovery cannot fight those states.
                this.stuckRecoveryTicks = 0;
            }
            // Fear wipes every lock and any running scratch so nothing below halts the mob while
            // it flees; the lock countdowns that follow are also skipped for as long as fear
            // lasts.
            if (this.fearTicks > 0) {
                this.sniffLockTicks = 0;
                this.eatLockTicks = 0;
                this.digLockTicks = 0;
                this.shakeLockTicks = 0;
                this.scratchLockTicks = 0;
                this.scratchStage = 0;
                this.scratchStageTicks = 0;
            }
            // Each active lock stops navigation and clears velocity on every tick it counts down,
            // so a lock of 18 holds the mob still for 18 ticks.
            if (this.fearTicks == 0 && this.sniffLockTicks > 0) {
                this.sniffLockTicks--;
                this.m_21573_().m_26573_();
                this.m_20256_(Vec3.f_82478_);
            }
            if (this.fearTicks == 0 && this.eatLockTicks > 0) {
                this.eatLockTicks--;
                this.m_21573_().m_26573_();
                this.m_20256_(Vec3.f_82478_);
            }
            if (this.fearTicks == 0 && this.digLockTicks > 0) {
                this.digLockTicks--;
                this.m_21573_().m_26573_();
                this.m_20256_(Vec3.f_82478_);
            }
            if (this.fearTicks == 0 && this.shakeLockTicks > 0) {
                this.shakeLockTicks--;
                this.m_21573_().m_26573_();
                this.m_20256_(Vec3.f_82478_);
            }
            if (this.fearTicks == 0 && this.scratchLockTicks > 0) {
                this.scratchLockTicks--;
                this.m_21573_().m_26573_();
                this.m_20256_(Vec3.f_82478_);
            }
            if (this.danceCooldownTicks > 0) {
                this.danceCooldownTicks--;
            }
            if (this.laydownCooldownTicks > 0) {
                this.laydownCooldownTicks--;
            }
            if (this.curiosityCooldownTicks > 0) {
                this.curiosityCooldownTicks--;
            }
            if (this.sniffCooldownTicks > 0) {
                this.sniffCooldownTicks--;
            }
            if (this.musicDanceTicks > 0) {
                this.musicDanceTicks--;
            }
            if (this.digCooldownTicks > 0) {
                this.digCooldownTicks--;
            }
            if (this.stepRunCooldownTicks > 0) {
                this.stepRunCooldownTicks--;
            }
            if (this.shakeCooldownTicks > 0) {
                this.shakeCooldownTicks--;
            }
            if (this.scratchCooldownTicks > 0) {
                this.scratchCooldownTicks--;
            }
            if (this.eatCooldownTicks > 0) {
                this.eatCooldownTicks--;
            }

            // Seeding lastYaw on the first tick makes the first yaw delta zero, so a fresh entity
            // does not play a turn clip from a jump away from 0.
            if (this.f_19797_ == 1) {
                this.lastYaw = this.m_146908_();
            }

            // Fires on the second tick, not the first. The synced flag, saved with the entity,
            // makes it play once per entity.
            if (!this.f_19804_.m_135370_(SPAWN_ANIM_DONE_DATA) && this.f_19797_ > 1) {
                this.triggerAnim(ACTION_CONTROLLER, "spawn");
                this.f_19804_.m_135381_(SPAWN_ANIM_DONE_DATA, true);
                this.didSpawnAnim = true;
            }

            boolean onGround = this.m_20096_();
            // The jump clip plays when the mob rose more than 0.55 in one tick while grounded on
            // this tick and the last, and moving, at most once per 20 ticks.
            if (!inWater && onGround && this.wasOnGround &&
                    this.jumpCooldownTicks == 0 &&
                    dy > 0.55 &&
                    this.m_20184_().m_165925_() > 0.002) {
                this.triggerAnim(ACTION_CONTROLLER, "jump");
                this.jumpCooldownTicks = 20;
            }
            // Saved for the next tick's jump and water-exit tests, after both have read the old
            // values.
            this.wasOnGround = onGround;
            this.wasInWater = inWater;

            if (this.turnCooldownTicks > 0) {
                this.turnCooldownTicks--;
            }

            // Mth.m_14177_ is applied to the raw difference before comparison. The turn clip needs
            // at least 6 degrees of change, over 0.05 blocks moved this tick and 4 or more moving
            // ticks; a positive delta plays turn_right, a negative one turn_left, then 18 ticks of
            // cooldown.
            float currentYaw = this.m_146908_();
            float yawDelta = Mth.m_14177_(currentYaw - this.lastYaw);
            this.lastYaw = currentYaw;
            boolean allowTurnAnim = movedSqrThisTick > 0.0025 && this.animMovingTicks >= 4;

            if (!this.sleeping && this.sleepTransitionTicks == 0 && this.wakeTransitionTicks == 0 && this.turnCooldownTicks == 0 && !inWater) {
                if (allowTurnAnim && Math.abs(yawDelta) >= 6.0f) {
                    if (yawDelta > 0) {
                        this.triggerAnim(ACTION_CONTROLLER, "turn_right");
                    } else {
                        this.triggerAnim(ACTION_CONTROLLER, "turn_left");
                    }
                    this.turnCooldownTicks = 18;
                }
            }

            // Post-decrement with a reset to 20 means the jukebox scan runs every 21 ticks; the
            // cube of radius 16 it walks is 33 × 33 × 33, or 35937 positions.
            if (this.musicCheckCooldown-- <= 0) {
                this.nearMusic = isJukeboxPlayingNearby(this.m_20183_(), 16);
                this.f_19804_.m_135381_(NEAR_MUSIC_DATA, this.nearMusic);
                this.musicCheckCooldown = 20;
            }

            // The counter was already lowered above, so a reset to 10 gives a 2 block player check
            // every 10 ticks.
            if (this.curiosityCooldownTicks == 0) {
                this.nearPlayer = this.m_9236_().m_45930_(this, 2.0) != null;
                this.f_19804_.m_135381_(NEAR_PLAYER_DATA, this.nearPlayer);
                this.curiosityCooldownTicks = 10;
            }

            // Same pattern as the music check: a reset to 40 scans for crops every 41 ticks.
            if (this.cropCheckCooldownTicks-- <= 0) {
                this.nearCrops = isCropsNearby(this.m_20183_(), 5);
                this.cropCheckCooldownTicks = 40;
            }

            // Only the single nearest player within 6 blocks is tested for the item, so a farther
            // player holding it inside that range does not count while someone closer does not
            // hold it.
            Player carrotPlayer = this.m_9236_().m_45930_(this, 6.0);
            boolean anyPlayerNearby = carrotPlayer != null;
            boolean carrotNearby = anyPlayerNearby && isHoldingCarrot(carrotPlayer);
            int carrotTicks = this.f_19804_.m_135370_(CARROT_MOUTH_TICKS);
            // Idle means no path, 8 or more still ticks and under about 0.035 blocks moved this
            // tick (squared 0.0012).
            boolean idleNoMove = !this.m_21573_().m_26572_() && this.animStillTicks >= 8 && movedSqrThisTick < 0.0012;
            boolean canDoCarrotPickup = this.carrotPickupCooldownTicks == 0 &&
                    !inWater &&
                    !this.sleeping &&
                    this.sleepTransitionTicks == 0 &&
                    this.wakeTransitionTicks == 0 &&
                    this.fearTicks == 0 &&
                    this.sprintAfterHurtTicks == 0 &&
                    this.scratchStage == 0 &&
                    this.sniffLockTicks == 0 &&
                    this.eatLockTicks == 0 &&
                    this.digLockTicks == 0 &&
                    this.shakeLockTicks == 0 &&
                    this.scratchLockTicks == 0;
            // Takes the nearest matching item within 2.5 blocks horizontally and 1 vertically of
            // the bounding box and removes one from its stack; e.g. a stack of 3 becomes 2 and the
            // entity stays, while a stack of 1 empties and the entity is removed through
            // m_146870_.
            if (canDoCarrotPickup) {
                var carrotItem = this.m_9236_().m_6443_(ItemEntity.class, this.m_20191_().m_82377_(2.5, 1.0, 2.5),
                        e -> e.m_6084_() && e.m_32055_().m_150930_(Items.f_42619_)).stream()
                        .min((a, b) -> Double.compare(a.m_20280_(this), b.m_20280_(this)))
                        .orElse(null);
                if (carrotItem != null) {
                    ItemStack itemStack = carrotItem.m_32055_();
                    if (!itemStack.m_41619_()) {
                        itemStack.m_41774_(1);
                        if (itemStack.m_41619_()) {
                            carrotItem.m_146870_();
                        } else {
                            carrotItem.m_32045_(itemStack);
                        }
                        this.f_19804_.m_135381_(CARROT_MOUTH_TICKS, 40);
                        this.triggerAnim(ACTION_CONTROLLER, "eat");
                        this.eatCooldownTicks = 45;
                        this.eatLockTicks = 18;
                        // On Blocks.f_220864_ ground one pickup in five (nextInt(5) == 0)
                        // schedules the shorter back-ground scratch; all other pickups schedule
                        // the full sequence, both 24 ticks after eating.
                        if (onMud && this.f_19796_.m_188503_(5) == 0) {
                            this.pendingScratchAfterEat = true;
                            this.pendingMudScratchAfterEat = true;
                            this.pendingScratchAfterEatTicks = this.eatLockTicks + 6;
                        } else {
                            this.pendingScratchAfterEat = true;
                            this.pendingMudScratchAfterEat = false;
                            this.pendingScratchAfterEatTicks = this.eatLockTicks + 6;
                        }
                        this.carrotPickupCooldownTicks = 40;
                    }
                }
            }
            // With the offering player nearby the mouth counter never drops below 20; otherwise it
            // falls by one per tick, so the 40 set by a pickup reaches 0 after 40 ticks.
            if (carrotNearby) {
                if (carrotTicks < 20) {
                    this.f_19804_.m_135381_(CARROT_MOUTH_TICKS, 20);
                }

                if (onGrass && !inWater && !this.sleeping && this.sleepTransitionTicks == 0 && this.wakeTransitionTicks == 0 && this.eatCooldownTicks == 0) {
                    this.triggerAnim(ACTION_CONTROLLER, "eat");
                    this.eatCooldownTicks = 45;
                    this.eatLockTicks = 18;
                    this.f_19804_.m_135381_(CARROT_MOUTH_TICKS, 40);
                }
            } else if (carrotTicks > 0) {
                this.f_19804_.m_135381_(CARROT_MOUTH_TICKS, carrotTicks - 1);
            }

            // Music keeps both dance counters pinned at 80, so they only start counting down once
            // the jukebox check stops finding music.
            if (!inWater && this.nearMusic) {
                this.danceCooldownTicks = 80;
                this.musicDanceTicks = 80;
            }

            // Every sleep phase, including laydown and wake transitions, halts the mob and holds
            // the recorded yaw.
            if (this.sleepTransitionTicks > 0 || this.f_19804_.m_135370_(SLEEPING_DATA) || this.wakeTransitionTicks > 0) {
                this.m_21573_().m_26573_();
                this.m_20256_(Vec3.f_82478_);
                if (!this.hasSleepLockedYaw) {
                    this.sleepLockedYaw = this.m_146908_();
                    this.hasSleepLockedYaw = true;
                }
                this.m_146922_(this.sleepLockedYaw);
                this.m_5618_(this.sleepLockedYaw);
                this.m_5616_(this.sleepLockedYaw);
            }

            // When the 19 tick laydown reaches zero the mob becomes asleep and the synced flag
            // follows on the same tick.
            if (this.sleepTransitionTicks > 0) {
                this.sleepTransitionTicks--;
                if (this.sleepTransitionTicks == 0) {
                    this.sleeping = true;
                    this.f_19804_.m_135381_(SLEEPING_DATA, true);
                    if (!this.hasSleepLockedYaw) {
                        this.sleepLockedYaw = this.m_146908_();
                        this.hasSleepLockedYaw = true;
                    }
                    this.m_146922_(this.sleepLockedYaw);
                    this.m_5618_(this.sleepLockedYaw);
                    this.m_5616_(this.sleepLockedYaw);
                }
            }
            // Finishing the wake transition releases the yaw and the sleep latch, allowing a later
            // laydown.
            if (this.wakeTransitionTicks > 0) {
                this.wakeTransitionTicks--;
                if (this.wakeTransitionTicks == 0) {
                    this.sleeping = false;
                    this.f_19804_.m_135381_(SLEEPING_DATA, false);
                    this.hasSleepLockedYaw = false;
                    this.sleepCycleLatched = false;
                }
            }

            // Night window within the 24000-tick day cycle
            long timeOfDay = this.m_9236_().m_46468_() % 24000L;
            // Bounds are inclusive; e.g. a time of 36000 gives 12000, outside the window, while
            // 37000 gives 13000, inside it.
            boolean night = timeOfDay >= 12542L && timeOfDay <= 23460L;
            boolean shouldWake = !night;

            // At night a mob that still has a path but has stood still for 10 ticks drops that
            // path, unless music, an offering player or any player within 6 blocks is around.
            if (night && !inWater && !this.sleeping && this.sleepTransitionTicks == 0 && this.wakeTransitionTicks == 0 &&
                    !this.nearMusic && !carrotNearby && !anyPlayerNearby && this.m_21573_().m_26572_() &&
                    this.animStillTicks >= 10 && movedSqrThisTick < 0.00025) {
                this.m_21573_().m_26573_();
                this.m_20256_(Vec3.f_82478_);
                this.m_6858_(false);
            }

            if (shouldWake && this.sleepTransitionTicks == 0 && this.wakeTransitionTicks == 0 && !this.sleeping) {
                this.sleepCycleLatched = false;
            }

            // Both lookups use the same 2 block radius: a player that close blocks the build-up
            // toward sleep and wakes a sleeping mob.
            Player sleepBlockPlayer = this.m_9236_().m_45930_(this, 2.0);
            boolean playerBlocksSleep = sleepBlockPlayer != null;
            Player wakePlayer = this.m_9236_().m_45930_(this, 2.0);
            boolean playerForcesWake = wakePlayer != null;
            // Consecutive qualifying night ticks raise the desire counter; past 60 the mob is also
            // halted every tick, and any disturbing tick resets it to zero.
            if (!inWater && night && !this.sleeping && this.sleepTransitionTicks == 0 && this.wakeTransitionTicks == 0 &&
                    !this.nearMusic && !carrotNearby && !playerBlocksSleep) {
                this.sleepDesireTicks++;
                if (this.sleepDesireTicks > 60) {
                    this.m_21573_().m_26573_();
                    this.m_20256_(Vec3.f_82478_);
                    this.m_6858_(false);
                }
            } else {
                this.sleepDesireTicks = 0;
            }

            // Needs more than 140 consecutive qualifying ticks, so with no disturbance the laydown
            // starts on the 141st and sleep follows 19 ticks later.
            boolean shouldSleep = night && this.sleepDesireTicks > 140;

            // Starting a laydown records the yaw, sets the latch, runs a 19 tick transition,
            // blocks another laydown for 60 ticks and resets the desire counter.
            if (!this.sleeping && this.sleepTransitionTicks == 0 && this.wakeTransitionTicks == 0 &&
                    !this.sleepCycleLatched &&
                    this.laydownCooldownTicks == 0 && shouldSleep) {
                this.sleepLockedYaw = this.m_146908_();
                this.hasSleepLockedYaw = true;
                this.sleepCycleLatched = true;
                this.sleepTransitionTicks = 19;
                this.laydownCooldownTicks = 60;
                this.m_21573_().m_26573_();
                this.m_20256_(Vec3.f_82478_);
                this.sleepDesireTicks = 0;
            }

            // Daylight or a player within 2 blocks starts the 19 tick wake; sleeping turns false
            // at once, but the running wake transition still blocks goals and actions until it
            // ends.
            if (this.sleeping && this.wakeTransitionTicks == 0 && shouldWake) {
                this.wakeTransitionTicks = 19;
                this.sleeping = false;
                this.f_19804_.m_135381_(SLEEPING_DATA, false);
            }
            if (this.sleeping && this.wakeTransitionTicks == 0 && playerForcesWake) {
                this.wakeTransitionTicks = 19;
                this.sleeping = false;
                this.f_19804_.m_135381_(SLEEPING_DATA, false);
            }

            // Idle actions run only when the mob is still, awake and on land, no music is near,
            // and some player is within 6 blocks. Scratch stage timers are counted down only
            // inside this block.
            if (!inWater && !this.sleeping && this.sleepTransitionTicks == 0 && this.wakeTransitionTicks == 0 && idleNoMove && !this.nearMusic && anyPlayerNearby) {
                if (this.scratchStage > 0) {
                    this.scratchStageTicks--;
                    if (this.scratchStageTicks <= 0) {
                        // At the end stage the machine resets and sets a long cooldown: 2400 to
                        // 4799 ticks after the mud sequence ending at stage 4, and 7200 to 14399
                        // after the full sequence.
                        if (this.scratchStage >= this.scratchSequenceEndStage) {
                            this.scratchStage = 0;
                            this.scratchStageTicks = 0;
                            if (this.scratchSequenceEndStage == 4) {
                                this.scratchCooldownTicks = 2400 + this.f_19796_.m_188503_(2400);
                            } else {
                                this.scratchCooldownTicks = 7200 + this.f_19796_.m_188503_(7200);
                            }
                            this.scratchSequenceEndStage = 5;
                        } else {
                            this.startScratchStage(this.scratchStage + 1);
                        }
                    }
                } else if (!carrotNearby && !this.nearPlayer && onMud && this.scratchCooldownTicks == 0 && this.f_19796_.m_188503_(2000) == 0) {
                    this.startScratchSequence(2, 4);
                }
                // An offering player triggers a sniff with a 60 tick cooldown and a 25 tick lock.
                if (carrotNearby && this.sniffCooldownTicks == 0) {
                    this.triggerAnim(ACTION_CONTROLLER, "sniff");
                    this.sniffCooldownTicks = 60;
                    this.sniffLockTicks = 25;
                }
                // When the countdown expires, a quarter of the time on grass the eat clip plays
                // without setting a cooldown or lock, otherwise a sniff may play with shorter
                // timings (40 and 20); the next choice comes 51 to 130 ticks later.
                if (this.nextIdleActionTicks-- <= 0) {
                    if (onGrass && this.f_19796_.m_188503_(4) == 0) {
                        this.triggerAnim(ACTION_CONTROLLER, "eat");
                    } else if (carrotNearby && this.sniffCooldownTicks == 0) {
                        this.triggerAnim(ACTION_CONTROLLER, "sniff");
                        this.sniffCooldownTicks = 40;
                        this.sniffLockTicks = 20;
                    }
                    this.nextIdleActionTicks = 50 + this.f_19796_.m_188503_(80);
                }
            } else {
                this.nextIdleActionTicks = 40;
            }

            // Navigation and these counters exist only here, so the base controller reads them
            // from synced values set at the end of each tick.
            this.f_19804_.m_135381_(PATHING_DATA, this.m_21573_().m_26572_());
            this.f_19804_.m_135381_(LAYDOWN_DATA, this.sleepTransitionTicks > 0);
            this.f_19804_.m_135381_(WAKING_DATA, this.wakeTransitionTicks > 0);
            // One flag covers all five lock counters; the base controller uses it to suppress the
            // happy, curious and slow-walk clips.
            this.f_19804_.m_135381_(LOCKED_DATA, this.sniffLockTicks > 0 || this.eatLockTicks > 0 || this.digLockTicks > 0 || this.shakeLockTicks > 0 || this.scratchLockTicks > 0);
            this.f_19804_.m_135381_(FLEEING_DATA, this.fearTicks > 0 || this.sprintAfterHurtTicks > 0);
        }
    }

    /**
     * Reads the synced flag, so on both sides a sleeping mob receives a zero travel vector and has
     * its velocity cleared, overriding any push from goals.
     */
    @Override
    public void m_7023_(Vec3 travelVector) {
        if (this.f_19804_.m_135370_(SLEEPING_DATA)) {
            super.m_7023_(Vec3.f_82478_);
            this.m_20256_(Vec3.f_82478_);
            return;
        }
        super.m_7023_(travelVector);
    }

    /**
     * The flag makes the death clip fire once on the server even if this method is entered again.
     */
    @Override
    public void m_6667_(DamageSource source) {
        if (!this.m_9236_().f_46443_ && !this.didDeathAnim) {
            this.triggerAnim(ACTION_CONTROLLER, "death");
            this.didDeathAnim = true;
        }
        super.m_6667_(source);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        boolean result = super.m_6469_(source, amount);
        if (!this.m_9236_().f_46443_ && result) {
            // The hurt clip plays only when the mob was not already afraid, so it is decided
            // before the timers below are set, and only when it survived the hit, so it does
            // not replace the death clip.
            boolean playHurtClip = this.m_6084_() && !this.sleeping && this.sleepTransitionTicks == 0 && this.wakeTransitionTicks == 0 &&
                    this.fearTicks <= 0 && this.sprintAfterHurtTicks <= 0;
            // Damage starts an 80 tick sprint and 320 ticks of fear and cancels four locks;
            // scratchLockTicks is left here, and the tick's fear branch clears it with the scratch
            // state on the next server tick.
            this.sprintAfterHurtTicks = 80;
            this.m_6858_(true);
            this.fearTicks = 320;
            this.sniffLockTicks = 0;
            this.eatLockTicks = 0;
            this.digLockTicks = 0;
            this.shakeLockTicks = 0;
            // The attacker is taken from m_7639_, falling back to m_7640_; a projectile is
            // replaced by its owner when that owner is living, otherwise no attacker is kept and
            // the flee goal falls back to the nearest player.
            Entity attackerEntity = source.m_7639_();
            if (attackerEntity == null) {
                attackerEntity = source.m_7640_();
            }
            LivingEntity attacker = null;
            if (attackerEntity instanceof LivingEntity living) {
                attacker = living;
            } else if (attackerEntity instanceof Projectile proj) {
                Entity owner = proj.m_19749_();
                if (owner instanceof LivingEntity livingOwner) {
                    attacker = livingOwner;
                }
            }
            this.fearSource = attacker;
            // With a known attacker the mob immediately paths to a point from
            // DefaultRandomPos.m_148407_ (ranges 24 and 8, relative to the attacker's position) at
            // speed 1.6; the 10 tick cooldown delays the flee goal's next tick repath.
            this.fearRepathCooldown = 0;
            this.m_21573_().m_26573_();
            if (attacker != null) {
                var target = DefaultRandomPos.m_148407_(this, 24, 8, attacker.m_20182_());
                if (target != null) {
                    this.m_21573_().m_26519_(target.f_82479_, target.f_82480_, target.f_82481_, 1.6);
                    this.fearRepathCooldown = 10;
                }
            }
            if (attacker != null) {
                // Knock the mob slightly away from the attacker, capped horizontally
                Vec3 away = this.m_20182_().m_82546_(attacker.m_20182_());
                // Skipped when the two positions almost coincide, since a near-zero vector cannot
                // be normalized into a direction.
                if (away.m_82556_() > 0.0001) {
                    // The push is 0.18 blocks horizontally plus 0.02 upward, added to current
                    // velocity; if the horizontal result exceeds 0.28 only x and z are scaled,
                    // e.g. 0.4 becomes 0.28 with factor 0.7 and y unchanged.
                    Vec3 push = away.m_82541_().m_82490_(0.18);
                    Vec3 vel = this.m_20184_().m_82520_(push.f_82479_, 0.02, push.f_82481_);
                    double maxHorizontal = 0.28;
                    double horiz = vel.m_165924_();
                    if (horiz > maxHorizontal) {
                        double s = maxHorizontal / horiz;
                        vel = new Vec3(vel.f_82479_ * s, vel.f_82480_, vel.f_82481_ * s);
                    }
                    this.m_20256_(vel);
                }
            }
            if (playHurtClip) {
                // A random boolean picks between the two hurt clips with equal chance.
                if (this.f_19796_.m_188499_()) {
                    this.triggerAnim(ACTION_CONTROLLER, "hurt");
                } else {
                    this.triggerAnim(ACTION_CONTROLLER, "hurt2");
                }
            }
        }
        return result;
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12233_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_12235_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12234_;
    }

    /**
     * Every step plays the same sound at volume 0.15 and pitch 1.0, whatever block is stepped on.
     */
    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        this.m_5496_(SoundEvents.f_12237_, 0.15f, 1.0f);
    }

    /**
     * Makes the mob run from its fear source, or from the nearest player within radius when that
     * source is null or dead. It claims only MOVE, so look goals may still run while fleeing.
     */
    private static class FearFleeGoal extends Goal {
        private final TestMobEntity mob;
        private final double speed;
        private final double radius;
        private LivingEntity threat;

        private FearFleeGoal(TestMobEntity mob, double speed, double radius) {
            this.mob = mob;
            this.speed = speed;
            this.radius = radius;
            this.m_7021_(EnumSet.of(Flag.MOVE));
        }

        /**
         * Needs fear time left, no water and no sleep phase; a live fearSource takes priority over
         * any nearby player, and a player for whom m_5833_ is true is ignored.
         */
        @Override
        public boolean m_8036_() {
            if (this.mob.fearTicks <= 0) {
                return false;
            }
            if (this.mob.m_20072_()) {
                return false;
            }
            if (this.mob.sleeping || this.mob.sleepTransitionTicks > 0 || this.mob.wakeTransitionTicks > 0) {
                return false;
            }
            LivingEntity src = this.mob.fearSource;
            if (src != null && src.m_6084_()) {
                threat = src;
                return true;
            }
            Player nearest = this.mob.m_9236_().m_45930_(this.mob, this.radius);
            if (nearest == null || nearest.m_5833_()) {
                return false;
            }
            threat = nearest;
            return true;
        }

        /**
         * Continues solely while fear lasts; unlike the start check, water and sleep phases do not
         * end it.
         */
        @Override
        public boolean m_8045_() {
            if (this.mob.fearTicks <= 0) {
                return false;
            }
            return true;
        }

        /**
         * Clears any cooldown left by m_6469_ so the goal picks its own flee point immediately on
         * start.
         */
        @Override
        public void m_8056_() {
            this.mob.fearRepathCooldown = 0;
            this.mob.m_21573_().m_26573_();
            repath();
        }

        /**
         * Waits out the cooldown one tick at a time; after a successful repath (cooldown 15) that
         * is a new point every 16 ticks, after a failed one (cooldown 10) a retry every 11.
         */
        @Override
        public void m_8037_() {
            if (this.mob.fearRepathCooldown > 0) {
                this.mob.fearRepathCooldown--;
                return;
            }
            repath();
        }

        /**
         * Tries a point from DefaultRandomPos.m_148407_ relative to the threat with ranges 24 and
         * 8, then an unrestricted random point from m_148403_; with neither it only sets the
         * shorter retry cooldown. The stored threat is kept even if it has since died.
         */
        private void repath() {
            if (this.threat == null) {
                return;
            }
            var away = DefaultRandomPos.m_148407_(this.mob, 24, 8, this.threat.m_20182_());
            if (away == null) {
                away = DefaultRandomPos.m_148403_(this.mob, 24, 8);
            }
            if (away != null) {
                this.mob.m_21573_().m_26519_(away.f_82479_, away.f_82480_, away.f_82481_, this.speed);
                this.mob.fearRepathCooldown = 15;
            } else {
                this.mob.fearRepathCooldown = 10;
            }
        }
    }

    /**
     * Scans a square of side 2r + 1 on three layers from one below to one above the centre,
     * stopping at the first block in BlockTags.f_13073_; radius 5 means 11 × 11 × 3 = 363
     * positions, and radii below 1 are raised to 1.
     */
    private boolean isCropsNearby(BlockPos center, int radius) {
        int r = Math.max(1, radius);
        for (int dx = -r; dx <= r; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                for (int dz = -r; dz <= r; dz++) {
                    BlockPos pos = center.m_7918_(dx, dy, dz);
                    if (this.m_9236_().m_8055_(pos).m_204336_(BlockTags.f_13073_)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Walks a full cube of side 2r + 1 and returns at the first JukeboxBlockEntity for which
     * m_272025_ is true; radius 16 examines up to 35937 positions.
     */
    private boolean isJukeboxPlayingNearby(BlockPos center, int radius) {
        int r = Math.max(1, radius);
        for (int dx = -r; dx <= r; dx++) {
            for (int dy = -r; dy <= r; dy++) {
                for (int dz = -r; dz <= r; dz++) {
                    BlockPos pos = center.m_7918_(dx, dy, dz);
                    BlockEntity be = this.m_9236_().m_7702_(pos);
                    if (be instanceof JukeboxBlockEntity jukebox && jukebox.m_272025_()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Checks the main hand first and the off hand only when the main hand does not hold the item.
     */
    private boolean isHoldingCarrot(Player player) {
        ItemStack main = player.m_21205_();
        if (main.m_150930_(Items.f_42619_)) {
            return true;
        }
        ItemStack off = player.m_21206_();
        return off.m_150930_(Items.f_42619_);
    }

    /**
     * Registers a base controller that chooses a looping clip every frame and an action controller
     * that only plays clips triggered by name; both use a transition length of 0 ticks.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Priority order: laydown, waking, sleeping, water, night rest, then stillness (happy,
        // curious or idle), fleeing (sprint or run), slow walk near a player, plain walk. Flags
        // come from synced data, while the movement counters are the ones this side updates at the
        // top of m_8119_.
        controllers.add(new AnimationController<>(this, BASE_CONTROLLER, 0, state -> {
            boolean locked = this.f_19804_.m_135370_(LOCKED_DATA);
            boolean pathing = this.f_19804_.m_135370_(PATHING_DATA);
            long timeOfDay = this.m_9236_().m_46468_() % 24000L;
            boolean night = timeOfDay >= 12542L && timeOfDay <= 23460L;
            boolean nightResting = night && this.sleepDesireTicks > 60 && !this.f_19804_.m_135370_(NEAR_MUSIC_DATA) && !this.f_19804_.m_135370_(NEAR_PLAYER_DATA);
            boolean calmNight = night && !this.f_19804_.m_135370_(NEAR_MUSIC_DATA) && !this.f_19804_.m_135370_(NEAR_PLAYER_DATA);
            double dx = this.m_20185_() - this.f_19854_;
            double dz = this.m_20189_() - this.f_19856_;
            double movedSqr = dx * dx + dz * dz;
            double moveThresholdSqr = 0.001;
            // On a calm night both thresholds are four times stricter: over about 0.063 blocks per
            // tick (squared 0.004) and velocity squared over 0.00004 are needed before the mob is
            // shown moving.
            double moveThresholdSqrEffective = calmNight ? 0.004 : moveThresholdSqr;
            Vec3 dm = this.m_20184_();
            double velSqr = dm.f_82479_ * dm.f_82479_ + dm.f_82481_ * dm.f_82481_;
            double velThresholdSqr = 0.00001;
            double velThresholdSqrEffective = calmNight ? 0.00004 : velThresholdSqr;
            // Blocked, almost not moving, yet with velocity pushing, so the walk clip is
            // suppressed while pressed against a wall.
            boolean stuckAgainstWall = this.f_19862_ && movedSqr < 0.00025 && velSqr > 0.00025;
            boolean movingStable = this.animMovingTicks >= 3 && this.animStillTicks <= 2;
            // Motion must pass every test: no lock, an active path as of the server's last tick,
            // not wall-blocked, 3 or more moving ticks with at most 2 still ticks, and both
            // displacement and velocity above their thresholds.
            boolean moving = !locked && pathing && !stuckAgainstWall && movingStable && (movedSqr > moveThresholdSqrEffective) && (velSqr > velThresholdSqrEffective);

            if (this.f_19804_.m_135370_(LAYDOWN_DATA)) {
                return state.setAndContinue(LAYDOWN);
            }
            if (this.f_19804_.m_135370_(WAKING_DATA)) {
                return state.setAndContinue(WAKE);
            }
            if (this.f_19804_.m_135370_(SLEEPING_DATA)) {
                return state.setAndContinue(SLEEP);
            }

            if (this.m_20072_()) {
                // In water any movement or velocity above 0.0001 squared counts as swimming, and
                // more than 0.1 blocks moved per tick (squared 0.01) selects the fast swim.
                boolean waterMoving = movedSqr > 0.0001 || velSqr > 0.0001;
                if (!waterMoving) {
                    return state.setAndContinue(SWIM_FLOAT);
                }
                if (movedSqr > 0.01) {
                    return state.setAndContinue(SWIM_FAST);
                }
                return state.setAndContinue(SWIM);
            }

            if (!locked && nightResting) {
                return state.setAndContinue(IDLE);
            }

            if (!moving) {
                if (!locked && this.f_19804_.m_135370_(NEAR_MUSIC_DATA)) {
                    return state.setAndContinue(HAPPY);
                }
                if (!locked && this.f_19804_.m_135370_(NEAR_PLAYER_DATA)) {
                    return state.setAndContinue(CURIOUS);
                }
                return state.setAndContinue(IDLE);
            }

            if (this.f_19804_.m_135370_(FLEEING_DATA)) {
                if (this.m_20142_()) {
                    return state.setAndContinue(SPRINT);
                }
                return state.setAndContinue(RUN);
            }

            if (!locked && this.f_19804_.m_135370_(NEAR_PLAYER_DATA)) {
                return state.setAndContinue(WALK_SLOW);
            }

            return state.setAndContinue(WALK);
        }));

        // The predicate always continues, so this controller plays nothing until triggerAnim names
        // one of these keys; the keys must match the strings used across the entity.
        controllers.add(new AnimationController<>(this, ACTION_CONTROLLER, 0, state -> PlayState.CONTINUE)
                .triggerableAnim("spawn", SPAWN)
                .triggerableAnim("wake", WAKE)
                .triggerableAnim("laydown", LAYDOWN)
                .triggerableAnim("sniff", SNIFF)
                .triggerableAnim("eat", EAT)
                .triggerableAnim("dig", DIG)
                .triggerableAnim("shake", SHAKE)
                .triggerableAnim("scratch_butt_tree", SCRATCH_BUTT_TREE)
                .triggerableAnim("scratch_back_ground_down", SCRATCH_BACK_GROUND_DOWN)
                .triggerableAnim("scratch_back_ground", SCRATCH_BACK_GROUND)
                .triggerableAnim("scratch_back_ground_up", SCRATCH_BACK_GROUND_UP)
                .triggerableAnim("step_run", STEP_RUN)
                .triggerableAnim("hurt", HURT)
                .triggerableAnim("hurt2", HURT2)
                .triggerableAnim("jump", JUMP)
                .triggerableAnim("death", DEATH)
                .triggerableAnim("turn_left", TURN_LEFT)
                .triggerableAnim("turn_right", TURN_RIGHT)
                .triggerableAnim("dance", DANCE));
    }

    /**
     * Returns the cache built once per instance by GeckoLibUtil.createInstanceCache when the
     * entity was constructed.
     */
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geckoCache;
    }
}
