/*
 * Holds one detail record of profile values, scores, pricing and lists, read and written through
 * plain getters and setters, and lets it be passed between Android components inside a Parcel.
 * writeToParcel writes every field in one fixed sequence, and the protected Parcel constructor
 * reads them back in exactly that sequence. CREATOR is the hook Android calls to rebuild an
 * instance from that data. The two parcel methods share nothing but the fields, so a field added,
 * removed or moved in one must be changed the same way in the other.
 */
package com.caltanix.app.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.biz.app.entity.Qualification;
import com.caltanix.app.model.entity.Comment;
import com.caltanix.app.model.entity.Service;

import java.util.List;

/**
 * A mutable bean: no setter validates or copies its argument, so any value, including null or a
 * negative number, is stored exactly as given.
 */
public class SommelierDetailInfo implements Parcelable {

    /**
     * The only long field; it is written with writeLong and read with readLong as the first value
     * in the parcel.
     */
    private long id;
    private String iconpath;
    private int status;
    private String username;
    private int gender;
    private int age;
    private int zodiac;
    private String bloodType;
    private String mobile;
    private int stature;
    private int weight;
    private int score;
    private int figureScore;
    private int skillScore;
    private int attitudeScore;
    private int ordernum;
    private String remark;
    private int level;

    private String levelText;
    private int price;
    private String priceSuffix;
    private String inviterCode;
    /**
     * The only float field; writeFloat and readFloat must stay at the same position in both parcel
     * methods.
     */
    private float compensateRatio;
    private int commentAmount;
    private int distance;
    /**
     * The four list kinds below are held by reference: setters store the caller's list and getters
     * hand back that same object, so edits made through either side change this instance.
     */
    private List<String> photos;
    private List<String> talents;
    private List<String> excellentParts;
    /**
     * Element types of the three typed lists must be Parcelable with a CREATOR, because the Parcel
     * constructor rebuilds them through those creators.
     */
    private List<Comment> comments;
    private List<Service> services;

    private List<Qualification> qualifications;

    public int getAge() {
        return age;
    }

    public int getAttitudeScore() {
        return attitudeScore;
    }

    public String getBloodType() {
        return bloodType;
    }

    public int getCommentAmount() {
        return commentAmount;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public float getCompensateRatio() {
        return compensateRatio;
    }

    public int getDistance() {
        return distance;
    }

    public List<String> getExcellentParts() {
        return excellentParts;
    }

    public int getFigureScore() {
        return figureScore;
    }

    public int getGender() {
        return gender;
    }

    public String getIconpath() {
        return iconpath;
    }

    public long getId() {
        return id;
    }

    public String getInviterCode() {
        return inviterCode;
    }

    public int getLevel() {
        return level;
    }

    public String getLevelText() {
        return levelText;
    }

    public String getMobile() {
        return mobile;
    }

    public int getOrdernum() {
        return ordernum;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public int getPrice() {
        return price;
    }

    public String getPriceSuffix() {
        return priceSuffix;
    }

    public List<Qualification> getQualifications() {
        return qualifications;
    }

    public String getRemark() {
        return remark;
    }

    public int getScore() {
        return score;
    }

    public List<Service> getServices() {
        return services;
    }

    public int getSkillScore() {
        return skillScore;
    }

    public int getStature() {
        return stature;
    }

    public int getStatus() {
        return status;
    }

    public List<String> getTalents() {
        return talents;
    }

    public String getUsername() {
        return username;
    }

    public int getWeight() {
        return weight;
    }

    public int getZodiac() {
        return zodiac;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAttitudeScore(int attitudeScore) {
        this.attitudeScore = attitudeScore;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public void setCommentAmount(int commentAmount) {
        this.commentAmount = commentAmount;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    public void setCompensateRatio(float compensateRatio) {
        this.compensateRatio = compensateRatio;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setExcellentParts(List<String> excellentParts) {
        this.excellentParts = excellentParts;
    }

    public void setFigureScore(int figureScore) {
        this.figureScore = figureScore;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setIconpath(String iconpath) {
        this.iconpath = iconpath;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInviterCode(String inviterCode) {
        this.inviterCode = inviterCode;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelText(String levelText) {
        this.levelText = levelText;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrdernum(int ordernum) {
        this.ordernum = ordernum;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPriceSuffix(String priceSuffix) {
        this.priceSuffix = priceSuffix;
    }

    public void setQualifications(List<Qualification> qualifications) {
        this.qualifications = qualifications;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setServices(List<Service> services) {
        this.services = services;
    }

    public void setSkillScore(int skillScore) {
        this.skillScore = skillScore;
    }

    public void setStature(int stature) {
        this.stature = stature;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTalents(List<String> talents) {
        this.talents = talents;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setZodiac(int zodiac) {
        this.zodiac = zodiac;
    }

    /**
     * Leaves every number at zero and every string and list at null until setters fill them.
     */
    public SommelierDetailInfo() {
    }

    @Override
    public int describeContents() {
        // Zero reports that the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.iconpath);
        dest.writeInt(this.status);
        dest.writeString(this.username);
        dest.writeInt(this.gender);
        dest.writeInt(this.age);
        dest.writeInt(this.zodiac);
        dest.writeString(this.bloodType);
        dest.writeString(this.mobile);
        dest.writeInt(this.stature);
        dest.writeInt(this.weight);
        dest.writeInt(this.score);
        dest.writeInt(this.figureScore);
        dest.writeInt(this.skillScore);
        dest.writeInt(this.attitudeScore);
        dest.writeInt(this.ordernum);
        dest.writeString(this.remark);
        dest.writeInt(this.level);
        dest.writeString(this.levelText);
        dest.writeInt(this.price);
        dest.writeString(this.priceSuffix);
        dest.writeString(this.inviterCode);
        // Parcels carry no field names, only values in order, so any mismatch here shifts every
        // later read.
        dest.writeFloat(this.compensateRatio);
        dest.writeInt(this.commentAmount);
        dest.writeInt(this.distance);
        // writeStringList writes -1 for a null list, and createStringArrayList turns that back
        // into null, so null and empty lists both survive a round trip unchanged.
        dest.writeStringList(this.photos);
        dest.writeStringList(this.talents);
        dest.writeStringList(this.excellentParts);
        // writeTypedList also writes -1 for a null list and otherwise a count followed by each
        // element through its own writeToParcel.
        dest.writeTypedList(comments);
        dest.writeTypedList(services);
        dest.writeTypedList(qualifications);
    }

    /**
     * Reads values in the same order writeToParcel wrote them; it is not public, so outside code
     * builds instances from a parcel through CREATOR.
     */
    protected SommelierDetailInfo(Parcel in) {
        this.id = in.readLong();
        this.iconpath = in.readString();
        this.status = in.readInt();
        this.username = in.readString();
        this.gender = in.readInt();
        this.age = in.readInt();
        this.zodiac = in.readInt();
        this.bloodType = in.readString();
        this.mobile = in.readString();
        this.stature = in.readInt();
        this.weight = in.readInt();
        this.score = in.readInt();
        this.figureScore = in.readInt();
        this.skillScore = in.readInt();
        this.attitudeScore = in.readInt();
        this.ordernum = in.readInt();
        this.remark = in.readString();
        this.level = in.readInt();
        this.levelText = in.readString();
        this.price = in.readInt();
        this.priceSuffix = in.readString();
        this.inviterCode = in.readString();
        // Example of drift: if writeToParcel gained an extra int just before compensateRatio but
        // this constructor did not, readFloat would reinterpret that int's four bytes as a float,
        // and every later field would be off by one value.
        this.compensateRatio = in.readFloat();
        this.commentAmount = in.readInt();
        this.distance = in.readInt();
        // createStringArrayList builds a new ArrayList, so the restored lists are fresh objects,
        // not the ones the sender held.
        this.photos = in.createStringArrayList();
        this.talents = in.createStringArrayList();
        this.excellentParts = in.createStringArrayList();
        // Each element is rebuilt by the element type's own CREATOR, which must read exactly what
        // that type's writeToParcel wrote.
        this.comments = in.createTypedArrayList(Comment.CREATOR);
        this.services = in.createTypedArrayList(Service.CREATOR);
        this.qualifications = in.createTypedArrayList(Qualification.CREATOR);
    }

    /**
     * Android looks this field up by the name CREATOR and needs it public, static and final to
     * unparcel the class.
     */
    public static final Creator<SommelierDetailInfo> CREATOR = new Creator<SommelierDetailInfo>() {
        public SommelierDetailInfo createFromParcel(Parcel source) {
            return new SommelierDetailInfo(source);
        }

        // Returns an array of the requested size whose slots are all null.
        public SommelierDetailInfo[] newArray(int size) {
            return new SommelierDetailInfo[size];
        }
    };
}
