// Stand-in for the Google Mobile Ads interstitial, which no registry here serves.
// It shows nothing: ShowAd only counts the requests.
package com.selratec.spidersolitairemax;

class AdmobInterstitial{
	String adUnitId;
	int shown;

	static AdmobInterstitial GetAdmobInterstitial(String adUnitId){
		AdmobInterstitial ad=new AdmobInterstitial();
		ad.adUnitId=adUnitId;
		return ad;
	}

	void ShowAd(){
		shown+=1;
	}
}
