<%@ include file="/gresource/platform/common/head.jsp" %>
<form method="post" action="save" onsubmit="this.peopleClub.value=this.querySelector('[name=peopleClubs]:checked')?1:''"><input type="hidden" name="peopleId" value="${people.peopleId}"><input type="hidden" name="peopleClub">
<g:formItem labelName="姓名"><input name="peopleName" value="${people.peopleName}"></g:formItem>
<g:formItem labelName="性别"><select name="peopleSex" id="sex"></select></g:formItem>
<g:formItem labelName="年龄"><input type="number" name="peopleAge" value="${people.peopleAge}"></g:formItem>
<g:formItem labelName="电话"><input name="peoplePhone" value="${people.peoplePhone}"></g:formItem>
<g:formItem labelName="地址"><input name="peopleAddress" value="${people.peopleAddress}"></g:formItem>
<g:formItem labelName="社团"><c:forEach items="${clublist}" var="c"><label><input type="checkbox" name="peopleClubs" value="${c.clubId}"<c:forEach items="${peoClub}" var="k"><c:if test="${k==c.clubId}"> checked</c:if></c:forEach>>${c.clubName}</label> </c:forEach></g:formItem>
<g:formItem><button>保存</button> <a href="list">返回</a></g:formItem></form>
<script>
var x=new XMLHttpRequest();x.open('GET','${ctx}/misc/dictionary/getMapByNodeKeyByCache?nodeKey=peopleSex');
x.onload=function(){JSON.parse(x.responseText).forEach(function(d){document.getElementById('sex').add(new Option(d.name,d.itemKey,0,d.itemKey=='${people.peopleSex}'));});};x.send();
</script>
</body></html>
