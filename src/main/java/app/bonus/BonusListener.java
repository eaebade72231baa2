/*
 * Single callback raised when a free restart has been earned.
 */
package app.bonus;

/**
 * Told by BonusCounter when a free restart has been earned.
 */
public interface BonusListener {
    void onBonus();
}
