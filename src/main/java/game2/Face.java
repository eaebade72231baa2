package game2;

import a2.d_2;
import a2.i_2;
import a2.j_2;

import app.bounds.BoundsHolder;
import app.bounds.SizeConfig;
import app.game4.GameScreen;

import n1.k_2;
import n1.l_2;
import n1.m_2;

/**
 * Draws eyes, pupils and a mouth over a body sprite, following that sprite's position, scale,
 * alpha and angle each draw.
 */
public class Face {
    /**
     * Pupil direction in radians; π/2 is the value lookAt(0) also sets.
     */
    public float angle = (float) Math.PI / 2;
    public final k_2 bodySprite;
    public k_2 whiteEye;
    public k_2 pupil;
    public boolean eyesClosed;
    public final SizeConfig sizeConfig;
    public final BoundsHolder eyeConfig;
    public k_2 mouthHappy;
    public k_2 mouthSad;

    public Face(GameScreen app, int index, k_2 sprite, SizeConfig
            sizeConfig, BoundsHolder eyeConfig) {
        this.eyeConfig = eyeConfig;
        this.sizeConfig = sizeConfig;
        this.bodySprite = sprite;
        m_2 atlas = app.resources.getAssets().e("gamescreen.atlas");
        whiteEye = atlas.B("white_eye");
        pupil = atlas.B("pupil");
        whiteEye.J(sizeConfig.getEyeSize(), sizeConfig.getEyeSize());
        whiteEye.E(sizeConfig.getEyeSize() / 2f, sizeConfig.getEyeSize() / 2f);
        pupil.J(sizeConfig.getPupilSize(),sizeConfig.getPupilSize());
        pupil.E(sizeConfig.getPupilSize() / 2f, sizeConfig.getPupilSize() / 2f);
        // index must be 0 to 7: any other value leaves both mouths null, and the first call after
        // the switch in loadMouths throws a NullPointerException.
        loadMouths(index, atlas, eyeConfig.getBounds());
    }

  /**
   * Rotates an item around the body's center by the body's rotation and
   * returns the item's new corner position.
   */
  public final j_2 orbit(float bodyDX,
                        float bodyDY,
                        float bodyWidth,
                        float itemDX,
                        float itemDY,
                        float itemWidth,
                        float itemHeight){
        // The body is treated as square: its width stands for both axes. A body at (0,0) with
        // width 100 has its mid point at (50,50).
        final float bodyRadius = bodyWidth / 2f;
        final float bodyMidX = bodyDX + bodyRadius;
        final float bodyMidY = bodyDY + bodyRadius;

        final float itemHalfWidth = itemWidth / 2f;
        final float itemHalfHeight = itemHeight / 2f;
        final float itemMidX = itemDX + itemHalfWidth;
        final float itemMidY = itemDY + itemHalfHeight;

        j_2 center = new j_2(bodyMidX, bodyMidY);
        j_2 pointOnCircle = new j_2(itemMidX, itemMidY);
        j_2 direction = new j_2(pointOnCircle);
        direction.g(center);
        float radius = direction.d();
        float currentAngle = direction.a();
        // body rotation in degrees converted to radians
        float newAngle = currentAngle + bodySprite.q()
                * 0.017453292F;

        direction.f = d_2.b(newAngle) * radius;
        direction.g = d_2.n(newAngle) * radius;
        pointOnCircle.f = bodyMidX + direction.f;
        pointOnCircle.g = bodyMidY + direction.g;

        // Turns the rotated mid point back into a corner by subtracting half the item size.
        return new j_2(pointOnCircle.f - itemHalfWidth,
                pointOnCircle.g - itemHalfHeight);
    }

    /**
     * Each index selects the mouths for the same color that Cell.colorName gives that index.
     */
    public final void loadMouths(int index, m_2 atlas, i_2 bounds) {
        switch (index) {
            case 0:
                mouthHappy = atlas.B("redMouthHappy");
                mouthSad = atlas.B("redMouthSad");
                break;
            case 1:
                mouthHappy = atlas.B("greenMouthHappy");
                mouthSad = atlas.B("greenMouthSad");
                break;
            case 2:
                mouthHappy = atlas.B("blueMouthHappy");
                mouthSad = atlas.B("blueMouthSad");
                break;
            case 3:
                mouthHappy = atlas.B("yellowMouthHappy");
                mouthSad = atlas.B("yellowMouthSad");
                break;
            case 4:
                mouthHappy = atlas.B("green2MouthHappy");
                mouthSad = atlas.B("green2MouthSad");
                break;
            case 5:
                mouthHappy = atlas.B("orangeMouthHappy");
                mouthSad = atlas.B("orangeMouthSad");
                break;
            case 6:
                mouthHappy = atlas.B("blue2MouthHappy");
                mouthSad = atlas.B("blue2MouthSad");
                break;
            case 7:
                mouthHappy = atlas.B("blackMouthHappy");
                mouthSad = atlas.B("blackMouthSad");
                break;
        }
        // Both mouths take their size from bounds.h and bounds.i, so happy and sad mouths always
        // match.
        mouthHappy.J(bounds.h, bounds.i);
        mouthHappy.E(bounds.h / 2f, bounds.i / 2f);
        mouthSad.J(bounds.h, bounds.i);
        mouthSad.E(bounds.h / 2f, bounds.i / 2f);
    }

    public void draw(l_2 batch) {
        final float bodyDX = bodySprite.v();
        final float bodyDY = bodySprite.w();
        final float bodyScaleX = bodySprite.r();
        final float bodyScaleY = bodySprite.s();
        final float bodyAlpha = bodySprite.m().d;
        final float bodyWidth = bodySprite.u();
        // Width after scaling; width 100 at scale 0.5 gives 50.
        final float bodyBaseWidth = bodySprite.u() * bodyScaleX;
        final float bodyAngle = bodySprite.q();

        // Half the width lost to scaling: (100 - 50) / 2 = 25 with the numbers above. The Y inset
        // reuses the width because the body is treated as square.
        final float bodyInsetX = (bodyWidth - bodyBaseWidth) / 2f;
        final float bodyInsetY = (bodyWidth - bodyBaseWidth) / 2f;
        final float whiteEyeBaseWidth = whiteEye.u() * bodyScaleX;
        final float quarterBodyWidth = bodyBaseWidth / 4f;
        final float halfEyeWidth = whiteEyeBaseWidth / 2f;
        // The same inset for the eye sprite; it is subtracted so eye positions follow the scaled
        // eye size.
        final float whiteEyeInsetX = (whiteEye.u()-whiteEyeBaseWidth)/2f;
        final float whiteEyeInsetY = (whiteEye.u()-whiteEyeBaseWidth)/2f;

        final float eyeOffsetDX = bodyDX + bodyInsetX - whiteEyeInsetX;
        // Eye centers sit at one and three quarters of the scaled body width. Width 100, scale 1
        // and eye 20 give a quarter of 25 and a half eye of 10, so the eyes start at eyeOffsetDX +
        // 15 and eyeOffsetDX + 65.
        final float leftEyeDX = eyeOffsetDX + (quarterBodyWidth - halfEyeWidth);
        final float rightEyeDX = eyeOffsetDX + (bodyBaseWidth - quarterBodyWidth -
                halfEyeWidth);
        final float eyeOffsetDY = bodyDY + bodyInsetY - whiteEyeInsetY;

        // Both eyes share one DY: half the scaled width plus width / 3.5, less one eye width.
        // Width 100 and eye 20 give 50 + 28.57 - 20 = 58.57.
        final float botEyeDY = eyeOffsetDY + (bodyBaseWidth / 2f + bodyBaseWidth / 3.5f - whiteEyeBaseWidth);

        float finalLeftEyeDX = leftEyeDX;
        float finalLeftEyeDY = botEyeDY;
        float finalRightEyeDX = rightEyeDX;
        float finalRightEyeDY = botEyeDY;

        // orbit runs only for a rotated body; at angle 0 the unrotated positions are used
        // unchanged.
        if (bodyAngle != 0f) {
            j_2 rotatedRightEye = orbit(
                    bodyDX, bodyDY, bodyWidth,
                    leftEyeDX, botEyeDY,
                    whiteEye.u(), whiteEye.u());
            j_2 rotatedLeftEye = orbit(
                    bodyDX, bodyDY, bodyWidth,
                    rightEyeDX, botEyeDY,
                    whiteEye.u(), whiteEye.u());
            // The point orbited from leftEyeDX becomes the left eye's position, and the one from
            // rightEyeDX the right eye's.
            finalLeftEyeDX = rotatedRightEye.f;
            finalLeftEyeDY = rotatedRightEye.g;
            finalRightEyeDX = rotatedLeftEye.f;
            finalRightEyeDY = rotatedLeftEye.g;
            whiteEye.G(bodyAngle);
        }

        // draw sclera
        whiteEye.I(bodyScaleX , bodyScaleY);
        whiteEye.A(bodyAlpha);
        // One whiteEye sprite is moved and drawn twice, once per eye, so the scale and alpha set
        // above apply to both eyes.
        whiteEye.F(finalLeftEyeDX, finalLeftEyeDY);
        whiteEye.k(batch);
        whiteEye.F(finalRightEyeDX, finalRightEyeDY);
        whiteEye.k(batch);

        // draw pupil
        final float pupilBaseWidth = pupil.u() * bodyScaleX;
        final float pupilInsetX = (pupil.u() - pupilBaseWidth)/2f;
        final float pupilInsetY = pupilInsetX;
        final float leftEyeMidPointX = whiteEyeBaseWidth/2f;
        final float rightEyeMidPointX = whiteEyeBaseWidth/2f;
        final float topEyeMidPointY = whiteEyeBaseWidth/2f;
        final float botEyeMidPointY = whiteEyeBaseWidth/2f;
        final float pupilMidPoint = pupilBaseWidth/2f;
        // Each pupil corner centers the pupil in its eye, with the same inset terms as the eyes.
        float pupilLeftDX = finalLeftEyeDX - pupilInsetX + whiteEyeInsetX + leftEyeMidPointX - pupilMidPoint;
        float pupilRightDX = finalRightEyeDX - pupilInsetX + whiteEyeInsetX + rightEyeMidPointX - pupilMidPoint;
        float pupilLeftDY = finalLeftEyeDY - pupilInsetY + whiteEyeInsetY + botEyeMidPointY - pupilMidPoint;
        float pupilRightDY = finalRightEyeDY - pupilInsetY + whiteEyeInsetY + topEyeMidPointY - pupilMidPoint;

        pupil.I(bodyScaleX, bodyScaleY);
        pupil.A(bodyAlpha);
        if(!eyesClosed){
          // Travel follows the body's X scale: a travel of 8 at scale 0.5 gives 4.
          final float pupilMoveAmt = sizeConfig.getPupilTravel() * bodyScaleX;
          // Both pupils get the same offset from angle, which lookAt sets, so the two eyes look
          // the same way.
          final float deltaX = d_2.b(angle) * pupilMoveAmt;
          final float deltaXRight = d_2.b(angle) * pupilMoveAmt;
          final float deltaY = d_2.n(angle) * pupilMoveAmt;

          pupil.F(pupilLeftDX + deltaX, pupilLeftDY + deltaY);
          pupil.k(batch);
          pupil.F(pupilRightDX + deltaXRight, pupilLeftDY + deltaY);
          pupil.k(batch);
        } else {

          // Closed eyes keep the pupils centered with no offset. The rotation is passed only for a
          // rotated body; closeEyes passes 0 for the other case.
          if(bodyAngle != 0f){
            pupil.G(bodyAngle);
          }

          pupil.F(pupilLeftDX, pupilLeftDY);
          pupil.k(batch);
          pupil.F(pupilRightDX, pupilRightDY);
          pupil.k(batch);
        }

        // The mouth is centered on the unscaled body width and placed bodyBaseWidth / 3.3 from the
        // inset corner, less half the scaled mouth height. A base of 100 gives 30.3.
        final float mouthHeight = mouthSad.n() * bodyScaleY;
        final float bodyMidX = bodyWidth / 2f;
        final float mouthInsetY = (mouthSad.n() - mouthHeight) / 2f;
        final float mouthSpacerX = mouthSad.u() / 2f;
        final float mouthDX = (bodyDX + bodyMidX - mouthSpacerX);
        final float midPointMouthY = mouthHeight / 2f;
        final float mouthDY =
                (bodyDY + bodyInsetY - mouthInsetY) + (bodyBaseWidth / 3.3f - midPointMouthY);
        // Unlike the eyes, the mouth always goes through orbit, even at angle 0.
        j_2 mouthDXDY = orbit(bodyDX, bodyDY, bodyWidth,
                mouthDX, mouthDY,
                mouthSad.u(), mouthSad.n());

        // Closed eyes show the happy mouth and open eyes the sad one. Both take the same angle,
        // alpha, scale and orbited position.
        if(eyesClosed){
            mouthHappy.G(bodyAngle);
            mouthHappy.A(bodyAlpha);
            mouthHappy.I(bodyScaleX, bodyScaleY);
            mouthHappy.L(mouthDXDY.g);
            mouthHappy.K(mouthDXDY.f);
            mouthHappy.k(batch);
        } else {
          mouthSad.G(bodyAngle);
          mouthSad.I(bodyScaleX, bodyScaleY);
          mouthSad.A(bodyAlpha);
          mouthSad.L(mouthDXDY.g);
          mouthSad.K(mouthDXDY.f);
          mouthSad.k(batch);
        }
    }

    /**
     * currentAngle is in degrees and 90 is added before conversion, so lookAt(0) gives π/2 and
     * lookAt(-90) gives 0.
     */
    public void lookAt(float currentAngle) {
        // Looking at a point reopens the eyes; closeEyes is the only place that closes them.
        eyesClosed = false;
        // degrees to radians
        angle = (90f + currentAngle) * 0.017453292F;
    }

    public void closeEyes() {
        eyesClosed = true;
        // draw passes bodyAngle to pupil.G only when it is nonzero, so this sets 0 for an
        // unrotated body.
        pupil.G(0f);
    }
}
