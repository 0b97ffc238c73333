<%@ include file="/gresource/platform/common/head.jsp" %>
<form method="post" action="save" onsubmit="pack()"><input type="hidden" name="clubId" value="${club.clubId}"><input type="hidden" name="clubdata">
<g:formItem labelName="社团名称"><input name="clubName" value="${club.clubName}"></g:formItem>
<g:formItem labelName="位置"><select name="clubGps"></select></g:formItem>
<g:formItem labelName="成立日期"><input type="date" name="clubDate" value="${club.clubDate}"></g:formItem>
<table id="peo"><tr><th>姓名</th><th>性别</th><th>年龄</th><th>电话</th></tr></table>
<g:formItem><button type="button" onclick="addRow({})">添加会员</button> <button>保存</button> <a href="list">返回</a></g:formItem></form>
<script>
var sex=${empty peopleSex?'[]':peopleSex},t=document.getElementById('peo'),x=new XMLHttpRequest();
x.open('GET','${ctx}/misc/dictionary/getMapByNodeKeyByCache?nodeKey=gps');
x.onload=function(){JSON.parse(x.responseText).forEach(function(d){document.forms[0].clubGps.add(new Option(d.name,d.itemKey,0,d.itemKey=='${club.clubGps}'));});};x.send();
function addRow(p){
	var r=t.insertRow(-1),s='';
	sex.forEach(function(d){s+='<option value="'+d.itemKey+'"'+(d.itemKey==p.peopleSex?' selected':'')+'>'+d.itemName+'</option>';});
	r.dataset.id=p.peopleId||'';
	r.innerHTML='<td><input></td><td><select>'+s+'</select></td><td><input type="number"></td><td><input></td>';
	var e=r.querySelectorAll('input');e[0].value=p.peopleName||'';e[1].value=p.peopleAge||'';e[2].value=p.peoplePhone||'';
}
(<%=org.syvavex.base.util.JsonUtil.toJson(request.getAttribute("peolist")).replace("<","\\u003c")%>||[]).forEach(addRow);
function pack(){
	var a=[];
	for(var i=1;i<t.rows.length;i++){var e=t.rows[i].querySelectorAll('input,select');a.push({peopleId:t.rows[i].dataset.id||null,peopleName:e[0].value,peopleSex:e[1].value,peopleAge:+e[2].value,peoplePhone:e[3].value});}
	document.forms[0].clubdata.value=JSON.stringify(a);
}
</script>
</body></html>
