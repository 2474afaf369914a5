/*
 * Holds one video entry as a Serializable bag of mostly String fields, with getters and setters
 * and eight overloaded constructors that each fill a different subset of fields. Fields a
 * constructor does not touch keep their defaults: Id is 0, most strings are null, and Trailor,
 * DownloadLink and TorrentLink are empty strings. An entry can also carry a list of other entries
 * and one linked entry, and it serializes them with itself. getInstance lazily creates one static
 * object that every caller shares. The setters for the list and the linked entry return this, so
 * they can be chained onto that shared object.
 */
package com.milavia.ebravo.model;

import java.io.Serializable;
import java.util.List;

public class Videomodel implements Serializable {

	/**
	 * These fields are package-private, so classes in com.milavia.ebravo.model can read and write them
	 * without the accessors.
	 */
	int Id;
	String VideoName;
	/**
	 * Only the four-argument constructor and setVideoUrl set this field. Every other constructor
	 * leaves it null and stores its link in DownloadLink instead.
	 */
	String VideoUrl;
	String ImgUrl;
	String ReleaseDate;
	String AddedDate;
	String Rating;
	String Download;
	String Views;
	String Print;
	String Status;
	String Gener;
	String Language;
	String Country;
	/**
	 * This is separate from des below. The constructors that take a description write here, while
	 * getDes and setDes use des, so each accessor pair sees only its own value.
	 */
	String Descritption;
	String Actor;
	String Directors;
	String Writer;
	/**
	 * This is separate from rated. No constructor sets it, so it changes only through setReated;
	 * the 27-argument constructor fills rated instead.
	 */
	String reated;
	String CategoryId;
	String CategoryNmae;
	String CategoryStatus;
	String CategorySortId;
	String Maincategory;
	String Duration;
	/**
	 * Trailor, DownloadLink and TorrentLink start as empty strings, so an object built without
	 * them returns an empty string rather than null. A constructor argument of null replaces that
	 * default.
	 */
	String Trailor="";
	String DownloadLink ="";
	/**
	 * No constructor sets Link; it changes only through setLink.
	 */
	String Link;
	/**
	 * This is filled through setAllResouceModelList. It is not transient, so serializing this
	 * object also writes every entry in the list.
	 */
	private List<Videomodel> resourceModel;
	private Videomodel rmodel;
	/**
	 * Being static, this is not part of the serialized form. It is created on the first call to
	 * getInstance.
	 */
	private static Videomodel INSTANCE=null;
	String TorrentLink ="";
	String album;
	String nextLink;
	/**
	 * No constructor sets nextPath; it changes only through setNextPath.
	 */
	String nextPath;
	String rated;
	String des;

	/**
	 * This reads des, which only setDes writes, so it returns null even when a constructor was
	 * given a description.
	 */
	public String getDes() {
		return des;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public String getRated() {
		return rated;
	}

	public void setRated(String rated) {
		this.rated = rated;
	}
public String getTorrentLink() {
		return TorrentLink;
	}
	public void setTorrentLink(String torrentLink) {
		TorrentLink = torrentLink;
	}
public String getNextLink() {
		return nextLink;
	}
	public void setNextLink(String nextLink) {
		this.nextLink = nextLink;
	}


public String getNextPath() {
	return nextPath;
}
public void setNextPath(String nextPath) {
	this.nextPath = nextPath;
}


	/**
	 * The first call creates the object and every later call returns that same object, so a field
	 * set by one caller is seen by all the others. The constructors stay public, so new still
	 * makes separate objects.
	 */
	public static Videomodel getInstance() {
if(INSTANCE == null){ 
	INSTANCE = new Videomodel(); 
	return INSTANCE;
	}
return INSTANCE;
}



	/**
	 * Leaves every field at its default: Id 0, strings null, except the three fields that start as
	 * empty strings.
	 */
	public Videomodel() {
		super();
	}

	/**
	 * This is the only constructor that fills VideoUrl; DownloadLink keeps its empty-string
	 * default.
	 */
	public Videomodel(int mId, String mVideoUrl, String mImgUrl, String mVideoName) {
		super();
		Id = mId;
		VideoUrl = mVideoUrl;
		ImgUrl = mImgUrl;
		VideoName = mVideoName;
	}

	/**
	 * The second argument goes to DownloadLink, not VideoUrl. The parameter order (id, link,
	 * image, name, main category, views, download) differs from the longer constructors, and all
	 * of them are Strings, so swapped arguments still compile.
	 */
	public Videomodel(int mId, String mDownloadLink, String mImgUrl,String mVideoName, String mMaincategory, 
			String mViews, String mDownload) {
		super();
		Id = mId;
		DownloadLink = mDownloadLink;
		ImgUrl = mImgUrl;
		VideoName = mVideoName;
		Maincategory = mMaincategory;
		Views = mViews;
		Download = mDownload;
	}

	/**
	 * Takes the same order as the seven-argument constructor, with the description added last and
	 * stored in Descritption.
	 */
	public Videomodel(int mId, String mDownloadLink, String mImgUrl,
			String mVideoName, String mMaincategory, String mViews,
			String mDownload,String mDescritption) {
		super();
		Id = mId;
		DownloadLink = mDownloadLink;
		ImgUrl = mImgUrl;
		VideoName = mVideoName;
		Maincategory = mMaincategory;
		Views = mViews;
		Download = mDownload;
		Descritption=mDescritption;
	}
	
	/**
	 * Takes the eight-argument order with Print appended, so these nine are the only fields it
	 * sets.
	 */
	public Videomodel(int mId, String mDownloadLink, String mImgUrl,
			String mVideoName, String mMaincategory, String mViews,
			String mDownload,String mDescritption,String mPrint) {
		super();
		Id = mId;
		DownloadLink = mDownloadLink;
		ImgUrl = mImgUrl;
		VideoName = mVideoName;
		Maincategory = mMaincategory;
		Views = mViews;
		Download = mDownload;
		Descritption=mDescritption;
		Print=mPrint;
	}

	/**
	 * Here the image comes before the name and there is no link at position two: the order is id,
	 * image, name, added date, download, views, album, download link, the four category fields,
	 * main category, then nextLink.
	 */
	public Videomodel(int mId, String mImgUrl, String mVideoName,
			String mAddedDate, String mDownload, String mViews, String album,
			String mDownloadLink, String mCategoryId, String mCategoryNmae,
			String mCategoryStatus,	String mCategorySortId,String mMaincategory,
			String nextLink) {
		super();
		Id = mId;
		ImgUrl = mImgUrl;
		this.album = album;
		VideoName = mVideoName;
		AddedDate = mAddedDate;
		DownloadLink = mDownloadLink;
		this.nextLink = nextLink;
		Download = mDownload;
		Views = mViews ;
		CategoryId=mCategoryId;
		CategoryNmae=mCategoryNmae;
		CategoryStatus=mCategoryStatus;
		CategorySortId=mCategorySortId;
		Maincategory = mMaincategory;
	}
	
	/**
	 * Takes the same order as the fourteen-argument constructor, with the description appended
	 * after nextLink.
	 */
	public Videomodel(int mId, String mImgUrl, String mVideoName,
			String mAddedDate, String mDownload, String mViews, String album,
			String mDownloadLink, String mCategoryId, String mCategoryNmae,
			String mCategoryStatus, String mCategorySortId, String mMaincategory,
			String nextLink, String mDescritption) {
		super();
		Id = mId;
		ImgUrl = mImgUrl;
		this.album = album;
		VideoName = mVideoName;
		AddedDate = mAddedDate;
		DownloadLink = mDownloadLink;
		this.nextLink = nextLink;
		Download = mDownload;
		Views = mViews ;
		CategoryId=mCategoryId;
		CategoryNmae=mCategoryNmae;
		CategoryStatus=mCategoryStatus;
		CategorySortId=mCategorySortId;
		Maincategory = mMaincategory;
		Descritption = mDescritption;
	}
	

	/**
	 * Fills the detail fields (dates, rating, credits, category fields) but no links at all.
	 * Trailor, DownloadLink and TorrentLink keep their empty-string defaults, and nextLink stays
	 * null.
	 */
	public Videomodel(int mId, String mImgUrl, String mVideoName,
			String mReleaseDate, String mAddedDate, String mRating,
			String mDownload, String mViews, String mPrint, String mDuration,
			String mGener, String mLanguage, String mCountry,
			String mDescritption,String mActor, String mDirectors, String mWriter,
			String mCategoryId, String mCategoryNmae, String mCategoryStatus,
			String mCategorySortId, String mMaincategory) {
		super();
		Id = mId;
		ImgUrl = mImgUrl;
		VideoName = mVideoName;
		ReleaseDate = mReleaseDate;
		AddedDate = mAddedDate;
		Rating = mRating;
		Download = mDownload;
		Views = mViews;
		Print = mPrint;
		Duration = mDuration;
		Gener = mGener;
		Language = mLanguage;
		Country = mCountry;
		Descritption = mDescritption;
		Actor = mActor;
		Directors = mDirectors;
		Writer = mWriter;
		CategoryId = mCategoryId;
		CategoryNmae = mCategoryNmae;
		CategoryStatus = mCategoryStatus;
		CategorySortId = mCategorySortId;
		Maincategory = mMaincategory;
	}


/**
 * Takes the 22-argument order and then appends nextLink, Trailor, DownloadLink, TorrentLink and
 * rated, in that order. Passing null for any of the middle three overwrites its empty-string
 * default.
 */
public Videomodel(int mId, String mImgUrl, String mVideoName,
		String mReleaseDate, String mAddedDate, String mRating,
		String mDownload, String mViews, String mPrint, String mDuration,
		String mGener, String mLanguage, String mCountry,
		String mDescritption,String mActor, String mDirectors, String mWriter,
		String mCategoryId, String mCategoryNmae, String mCategoryStatus,
		String mCategorySortId, String mMaincategory, String mnextLink,String mTrailor,String mDownloadLink,String mTorrentLink,String mrated) {
	super();
	Id = mId;
	ImgUrl = mImgUrl;
	VideoName = mVideoName;
	ReleaseDate = mReleaseDate;
	AddedDate = mAddedDate;
	Rating = mRating;
	Download = mDownload;
	Views = mViews;
	Print = mPrint;
	Duration = mDuration;
	Gener = mGener;
	Language = mLanguage;
	Country = mCountry;
	Descritption = mDescritption;
	Actor = mActor;
	Directors = mDirectors;
	Writer = mWriter;
	CategoryId = mCategoryId;
	CategoryNmae = mCategoryNmae;
	CategoryStatus = mCategoryStatus;
	CategorySortId = mCategorySortId;
	Maincategory = mMaincategory;
nextLink = mnextLink;
	Trailor = mTrailor;
	DownloadLink = mDownloadLink;
	TorrentLink = mTorrentLink;
	rated= mrated;
}
	public String getAlbum() {
		return album;
	}
	public void setAlbum(String album) {
		this.album = album;
	}
	
	public String getLink() {
		return Link;
	}
	public void setLink(String link) {
		Link = link;
	}
	public String getMaincategory() {
		return Maincategory;
	}
	public void setMaincategory(String maincategory) {
		Maincategory = maincategory;
	}
	public String getTrailor() {
		return Trailor;
	}
	public void setTrailor(String trailor) {
		Trailor = trailor;
	}
	public String getDownloadLink() {
		return DownloadLink;
	}
	public void setDownloadLink(String downloadLink) {
		DownloadLink = downloadLink;
	}
	public String getDuration() {
		return Duration;
	}
	public void setDuration(String duration) {
		Duration = duration;
	}
	/**
	 * Stores the list reference it is given, so later changes the caller makes to that list show
	 * through getallResourceModel. Returning this allows chaining, for example
	 * getInstance().setAllResouceModelList(list).setResouceModel(m).
	 */
	public Videomodel setAllResouceModelList(List<Videomodel> resourceModel) {
		this.resourceModel=resourceModel;
		return this;
	}
	public Videomodel setResouceModel(Videomodel rmodel) {
		this.rmodel=rmodel;
		return this;
	}
	/**
	 * Returns null until setAllResouceModelList has been called.
	 */
	public List<Videomodel> getallResourceModel() {
		return resourceModel;
	}
	/**
	 * Returns null until setResouceModel has been called.
	 */
	public Videomodel getResourceModel() {
		return rmodel;
	}
	
	public String getReleaseDate() {
		return ReleaseDate;
	}

	public void setReleaseDate(String releaseDate) {
		ReleaseDate = releaseDate;
	}

	public String getAddedDate() {
		return AddedDate;
	}

	public void setAddedDate(String addedDate) {
		AddedDate = addedDate;
	}

	public String getRating() {
		return Rating;
	}

	public void setRating(String rating) {
		Rating = rating;
	}

	public String getDownload() {
		return Download;
	}

	public void setDownload(String download) {
		Download = download;
	}

	public String getViews() {
		return Views;
	}

	public void setViews(String views) {
		Views = views;
	}

	
	public String getPrint() {
		return Print;
	}

	public void setPrint(String print) {
		Print = print;
	}

	public String getStatus() {
		return Status;
	}

	public void setStatus(String status) {
		Status = status;
	}

	public String getGener() {
		return Gener;
	}

	public void setGener(String gener) {
		Gener = gener;
	}

	public String getLanguage() {
		return Language;
	}

	public void setLanguage(String language) {
		Language = language;
	}

	public String getCountry() {
		return Country;
	}

	public void setCountry(String country) {
		Country = country;
	}

	/**
	 * Returns the value given to a description-taking constructor or to setDescritption; getDes
	 * does not see it.
	 */
	public String getDescritption() {
		return Descritption;
	}

	public void setDescritption(String descritption) {
		Descritption = descritption;
	}

	public String getActor() {
		return Actor;
	}

	public void setActor(String actor) {
		Actor = actor;
	}

	public String getDirectors() {
		return Directors;
	}

	public void setDirectors(String directors) {
		Directors = directors;
	}

	public String getWriter() {
		return Writer;
	}

	public void setWriter(String writer) {
		Writer = writer;
	}

	public String getReated() {
		return reated;
	}

	public void setReated(String reated) {
		this.reated = reated;
	}

	public String getCategoryId() {
		return CategoryId;
	}

	public void setCategoryId(String categoryId) {
		CategoryId = categoryId;
	}

	public String getCategoryNmae() {
		return CategoryNmae;
	}

	public void setCategoryNmae(String categoryNmae) {
		CategoryNmae = categoryNmae;
	}

	public String getCategoryStatus() {
		return CategoryStatus;
	}

	public void setCategoryStatus(String categoryStatus) {
		CategoryStatus = categoryStatus;
	}

	public String getCategorySortId() {
		return CategorySortId;
	}

	public void setCategorySortId(String categorySortId) {
		CategorySortId = categorySortId;
	}

	public String getVideoName() {
		return VideoName;
	}

	public void setVideoName(String videoName) {
		VideoName = videoName;
	}

	/**
	 * Returns 0 for an object made with the no-argument constructor until setId is called.
	 */
	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	public String getVideoUrl() {
		return VideoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		VideoUrl = videoUrl;
	}

	public String getImgUrl() {
		return ImgUrl;
	}

	public void setImgUrl(String imgUrl) {
		ImgUrl = imgUrl;
	}

}
